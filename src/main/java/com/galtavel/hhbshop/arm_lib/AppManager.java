package com.galtavel.hhbshop.arm_lib;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, oldest first. Activities are held weakly; entries that were
 * collected or have finished are dropped whenever the stack is read.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes the most recently added activity that is still open.
     */
    public synchronized void finishActivity() {
        List<Activity> open = open();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).finish();
        }
    }

    /**
     * Finishes every open activity that is not of class keep.
     */
    public synchronized void finishOtherActivity(Class<?> keep) {
        for (Activity activity : open()) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity. The process itself is left to the system.
     */
    public synchronized void exitApp() {
        for (Activity activity : open()) {
            activity.finish();
        }
        activities.clear();
    }

    /** The live, unfinished activities, oldest first; drops the others from the stack. */
    private List<Activity> open() {
        List<Activity> open = new ArrayList<>();
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            } else {
                open.add(activity);
            }
        }
        return open;
    }
}

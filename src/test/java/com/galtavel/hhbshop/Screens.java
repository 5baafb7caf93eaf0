package com.galtavel.hhbshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import host.AppHost;
import okhttp3.EventListener;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: what the tests do on screens as a user would: taps, reading texts, list rows. */
public final class Screens {

    private Screens() {
    }

    /** A tap, then a frame (taps bound by ButterKnife ignore a second tap in the same frame). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The main thread runs for a frame: posted work and a layout pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The row at position, scrolled into view as a user scrolls, once the list has it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        try { // the row's data may still be on its way
            assertTrue(AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From now on, the address of each request the app makes, as the app names it (before the host sends it on). */
    public static List<HttpUrl> requests() {
        List<HttpUrl> urls = new CopyOnWriteArrayList<>();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().eventListenerFactory(call -> {
            urls.add(call.request().url());
            return EventListener.NONE;
        }).build());
        return urls;
    }

    /** Marks an app as installed on the device (its package only; nothing of the app runs). */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}

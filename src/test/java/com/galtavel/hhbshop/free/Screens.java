package com.galtavel.hhbshop.free;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: what a user sees and taps on the screens of the free goods. */
final class Screens {

    private Screens() {
    }

    /** A finger tap on a check box that reacts only while pressed. */
    static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> java.util.List<T> items(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The last shown dialog that holds a view with id, or null. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The Intent of the earliest activity start the app asked for and no test has taken yet (it is not started here; the later ones are dropped), or null. */
    static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}

/*
 * Butter Knife binding that finds the gg_vp ViewPager in the activity's window, or in a given root
 * view, and stores it in FlashActivity.viewPager. unbind clears the field and drops the target,
 * and calling unbind a second time throws IllegalStateException.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;

public class FlashActivity_ViewBinding implements Unbinder {
    private FlashActivity target;

    @UiThread
    public FlashActivity_ViewBinding(FlashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashActivity_ViewBinding(FlashActivity target, View source) {
        this.target = target;
        // Throws when the layout has no gg_vp view or that view is not a ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.gg_vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

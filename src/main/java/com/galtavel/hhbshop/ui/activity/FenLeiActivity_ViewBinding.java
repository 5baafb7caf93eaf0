/*
 * Butter Knife binding that finds the pagerIndicator TabPagerIndicator and the viewpager ViewPager
 * in the activity's window, or in a given root view, and stores them in FenLeiActivity. unbind
 * sets both fields to null and drops the target, and calling it twice throws
 * IllegalStateException.
 */
package com.galtavel.hhbshop.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.weight.TabPagerIndicator;

public class FenLeiActivity_ViewBinding implements Unbinder {
    private FenLeiActivity target;

    @UiThread
    public FenLeiActivity_ViewBinding(FenLeiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FenLeiActivity_ViewBinding(FenLeiActivity target, View source) {
        this.target = target;
        // Each lookup throws when its id is missing from the layout or the view has a different
        // type, so both views must exist in activity_fenlei.
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'mPagerIndicator'", TabPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FenLeiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerIndicator = null;
        target.mViewPager = null;
    }
}

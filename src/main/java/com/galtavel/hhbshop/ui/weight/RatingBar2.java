package com.galtavel.hhbshop.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Display-only star row: shows the mark set with setStarMark and ignores touches.
 */
public class RatingBar2 extends RatingBar {

    public RatingBar2(Context context) {
        super(context);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

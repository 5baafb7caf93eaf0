/*
 * Draws five star outlines and fills them from the left up to the current mark, and lets the user
 * set the mark by touch. onMeasure sizes the row from an exact height or a 22dp default.
 * onSizeChanged then derives the star size and gap from the real size and rebuilds the shared star
 * path. onDraw and onTouchEvent both rely on those two values, so touches before the first size
 * change are refused. Marks set from code and marks set by touch pass through the same clamping
 * and rounding in adjust.
 */
package com.galtavel.hhbshop.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars drawn in code; touching or dragging across it sets the mark (0 to 5) and
 * tells the {@link OnStarChangeListener}. With setIntegerMark(true) the mark is rounded up to
 * whole stars.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    /** Told the new mark each time a touch changes it. */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One star outline at the origin, reused for all five stars by translating the canvas.
     */
    private final Path mStar = new Path();
    private final float mDefaultSize;
    private float mStarSize;
    private float mGap;
    /**
     * Current mark in 0..STAR_COUNT; its fractional part is the filled share of the one partly
     * filled star.
     */
    private float mMark;
    private boolean mIntegerMark;
    private OnStarChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = 22 * context.getResources().getDisplayMetrics().density;
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFullPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    /** Shows the given mark, kept within 0..5 (rounded up when integer marks are on). */
    public void setStarMark(float mark) {
        mMark = adjust(mark);
        invalidate();
    }

    /**
     * Example: with integer marks on, 2.3 becomes 3; with them off, 7 becomes 5 and -1 becomes 0.
     */
    private float adjust(float mark) {
        if (mIntegerMark) {
            mark = (float) Math.ceil(mark);
        }
        return Math.max(0, Math.min(STAR_COUNT, mark));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) mDefaultSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        }
        // The gap is a quarter of a star. With the 22dp default at density 2, size 44 gives gap 11
        // and width 5*44 + 4*11 = 264, plus padding.
        int gap = size / 4;
        int w = STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int h = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float height = h - getPaddingTop() - getPaddingBottom();
        float width = w - getPaddingLeft() - getPaddingRight();
        // Largest star that fits both the height and five stars with quarter-star gaps.
        mStarSize = Math.max(0, Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) / 4f)));
        mGap = mStarSize / 4;
        buildStar(mStarSize);
    }

    /** A five-pointed star filling a size x size square at the origin. */
    private void buildStar(float size) {
        mStar.reset();
        float c = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points alternate between an outer tip and an inner notch, 36 degrees apart, starting
        // straight up at -90 degrees; the inner radius is 40% of the outer.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mGap), getPaddingTop());
            canvas.drawPath(mStar, mEmptyPaint);
            // fill is the share of star i to colour. With mark 2.6, stars 0 and 1 get 1, star 2
            // gets 0.6, and stars 3 and 4 get 0, so nothing is drawn over them.
            float fill = Math.max(0, Math.min(1, mMark - i));
            if (fill > 0) {
                // The clip limits the full paint to the left part of this star; restore drops the
                // clip before the next star is drawn.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStar, mFullPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The index below divides by the star size plus the gap, which stays 0 until onSizeChanged
        // has run.
        if (!isEnabled() || mStarSize <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag, so sliding across the stars
                // keeps changing the mark.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: a tap sets the mark too
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Example with star 40 and gap 10: x 115 gives index 2 and inStar (115-100)/40 =
                // 0.375, so the mark is 2.375. x 145 lies in the gap after star 2, so inStar is
                // capped at 1 and the mark is 3.
                int index = (int) (x / (mStarSize + mGap));
                float inStar = Math.min(1, (x - index * (mStarSize + mGap)) / mStarSize);
                // A touch left of the padding gives a negative x; inStar is floored at 0 and
                // adjust clamps the mark to at least 0.
                float mark = adjust(index + Math.max(0, inStar));
                // The listener hears only real changes, so moving within one value causes no
                // repeated calls.
                if (mark != mMark) {
                    mMark = mark;
                    invalidate();
                    if (mListener != null) {
                        mListener.onStarChange(mark);
                    }
                }
                return true;
            default:
                // Other actions are consumed without changing the mark.
                return true;
        }
    }
}

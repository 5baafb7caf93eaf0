/*
 * Keeps a row of title tabs in step with a ViewPager. setViewPager builds one TextView per adapter
 * page inside a horizontal LinearLayout and registers a page listener. During a swipe that
 * listener stores the page and the fraction scrolled, so onDraw can slide the underline between
 * two tabs. When a page settles, select recolours the titles and centres the chosen tab. mPosition
 * and mOffset are the state shared by the listener, select and onDraw.
 */
package com.galtavel.hhbshop.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavel.hhbshop.R;

/**
 * Horizontally scrolling strip of tab titles for a ViewPager, with a line under the current tab.
 * Titles come from the adapter's getPageTitle; tapping a title selects its page. Call the setters
 * before setViewPager.
 */
public class TabPagerIndicator extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;
    private final int mSelectedColor;
    private ViewPager mPager;
    private int mTextSizeSp = 14;
    private int mTabPadding;
    private int mPosition;
    private float mOffset;

    public TabPagerIndicator(Context context) {
        this(context, null);
    }

    public TabPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the full width when the titles are narrower than the strip.
        setFillViewport(true);
        // Makes sure onDraw runs, since it is the only place the underline is painted.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mSelectedColor = context.getResources().getColor(R.color.main_color);
        mLinePaint.setColor(mSelectedColor);
        mLineHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        mTabPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    /** Title text size in sp. */
    public void setTextSize(int sp) {
        mTextSizeSp = sp;
    }

    /** Left and right padding of each tab, in px. */
    public void setTabPaddingLeftRight(int px) {
        mTabPadding = px;
    }

    /** Builds one tab per page of the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // add, not set: the screen sets its own page listener on the same pager afterwards.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gets no tabs; select then finds no child and onDraw draws
        // nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            // Each listener captures its own page index. A tap goes through the pager, whose
            // onPageSelected then calls select.
            tab.setOnClickListener(v -> mPager.setCurrentItem(page));
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the page already showing, since the new titles start uncoloured.
        select(pager.getCurrentItem());
    }

    /** Colours the chosen title and scrolls it into view. */
    private void select(int position) {
        mPosition = position;
        // A settled page has no offset, so the line sits exactly under its tab.
        mOffset = 0;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? mSelectedColor : Color.parseColor("#333333"));
        }
        final View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // Posted rather than run at once, so the scroll can use tab positions from a pending
            // layout. The target puts the tab's centre at the strip's centre: tab left 400, width
            // 100 and strip width 300 give scrollX 300.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabs.getChildAt(mPosition + 1);
        // Example: moving from tab 1 at 100..200 toward tab 2 at 200..350, offset 0.5 gives a line
        // from 150 to 275.
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        // The line is mLineHeight px tall along the bottom edge. Its x values come from getLeft
        // and getRight in the scrolled content, so the line moves with the tabs.
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mLinePaint);
    }
}

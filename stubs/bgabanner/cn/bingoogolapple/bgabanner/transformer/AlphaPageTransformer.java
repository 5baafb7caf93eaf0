// Stand-in for the BGABanner library's fading page transformer, for an androidx ViewPager.
package cn.bingoogolapple.bgabanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades each page by its distance from the centre: fully shown at 0, gone at one page away.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

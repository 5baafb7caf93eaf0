// Stand-in for the MagicIndicator library's indicator interface (implemented by indicator Views).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /**
     * Moves the mark to the given title view (a sibling laid out in the same coordinates).
     */
    void onPageSelected(View titleView, int index);
}

// Stand-in for the MagicIndicator library's adapter that supplies a CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title for one page; context is the one the navigator was built with. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The view marking the selected title, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}

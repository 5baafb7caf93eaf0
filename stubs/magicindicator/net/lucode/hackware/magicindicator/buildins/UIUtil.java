// Stand-in for the MagicIndicator library's unit helper.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    /** Converts dp to whole pixels for the context's screen density, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}

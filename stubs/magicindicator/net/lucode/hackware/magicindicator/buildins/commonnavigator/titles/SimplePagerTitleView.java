// Stand-in for the MagicIndicator library's plain text title: a TextView in one of two colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A centred, padded TextView in the normal or selected colour; a new colour repaints it at once
 * here, while OkGo-era MagicIndicator applies it only at the next selection change.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mSelected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        mNormalColor = getCurrentTextColor();
        mSelectedColor = mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setPagerSelected(mSelected);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        setPagerSelected(mSelected);
    }

    @Override
    public void setPagerSelected(boolean selected) {
        mSelected = selected;
        setTextColor(selected ? mSelectedColor : mNormalColor);
    }
}

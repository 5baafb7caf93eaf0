package com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.CustomListener;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.OnOptionsSelectListener;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.view.OptionsPickerView;

/**
 * Collects the settings of a three-level option picker and builds it.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private int dividerColor = Color.parseColor("#DDDDDD");
    private int textColorCenter = Color.parseColor("#333333");
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The picker's layout: it must hold ListViews with ids options1, options2 and options3; the
     * custom listener gets the inflated view to wire its buttons.
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Unit labels are not shown by this picker, so where they would sit does not matter. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** Colour of the lines between rows. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** Text colour of the chosen row on each wheel. */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Row text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, layoutRes, customListener, listener,
                dividerColor, textColorCenter, contentTextSize);
    }
}

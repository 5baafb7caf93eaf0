/*
 * Shows a dialog at the bottom of the screen with three linked ListViews. The constructor inflates
 * the given layout, gives each list a Wheel adapter and a click handler, and passes the inflated
 * view to the custom listener. setPicker stores the data, and choose records the picked row for
 * each level in selected. Every Wheel reads selected through items to know both its rows and which
 * row to colour. Clicks alone report nothing; returnData hands the current indices to the select
 * listener.
 */
package com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavel.hhbshop.R;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.CustomListener;
import com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Three linked lists shown in a dialog at the bottom of the screen: choosing a row on one level
 * fills the next level with that row's children and resets the levels below to their first row.
 * A row shows the item's getPickerViewText() when it has one, else its toString().
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final View root;
    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int textSize;
    /**
     * Chosen row index per level; the levels below a newly chosen row always restart at 0.
     */
    private final int[] selected = new int[3];
    private final Wheel[] wheels = new Wheel[3];
    /**
     * Starts empty so the wheels can report a count before setPicker is called.
     */
    private List<?> options1 = Collections.emptyList();
    /**
     * Stays null when not given; items then returns an empty list for this level.
     */
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, int dividerColor, int textColorCenter,
                             int textSize) {
        this.listener = listener;
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            ListView listView = root.findViewById(ids[i]);
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
            wheels[i] = new Wheel(level);
            listView.setAdapter(wheels[i]);
            // Each lambda captures its own level, so a click on any list reselects that level only
            // and resets the levels below it.
            listView.setOnItemClickListener((parent, view, position, id) -> choose(level, position));
        }
        if (customListener != null) {
            // Called once, with the inflated root, before the dialog is created.
            customListener.customLayout(root);
        }
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width at the bottom of the screen, as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * options2.get(i) are the children of options1 row i; options3.get(i).get(j) those of row j
     * of that second level. Selection starts at the first row of each level.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        // Null first-level data is stored as an empty list; null second or third levels are
        // handled in items.
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        // Starts at row 0 of the first level; choose also resets both levels below and refreshes
        // all three lists.
        choose(0, 0);
    }

    public void show() {
        dialog.show();
    }

    /** Hands the current selection of the three levels to the select listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], root);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Selects row position on a level, resets the levels below and shows all three again. */
    private void choose(int level, int position) {
        selected[level] = position;
        for (int i = level + 1; i < 3; i++) {
            // Level 1 is the options2 list and level 2 the options3 list; each is scrolled back to
            // its top so the reset row 0 is visible.
            selected[i] = 0;
            ((ListView) root.findViewById(i == 1 ? R.id.options2 : R.id.options3)).setSelection(0);
        }
        // Every wheel is refreshed, not only those below, because the chosen level's own row
        // colouring also depends on selected.
        for (Wheel wheel : wheels) {
            wheel.notifyDataSetChanged();
        }
    }

    /** Rows of one level for the current selection above it. */
    private List<?> items(int level) {
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            // Example: with first-level row 2 chosen, the rows are options2.get(2), or none when
            // options2 is null or has fewer than 3 entries.
            return options2 != null && selected[0] < options2.size()
                    ? options2.get(selected[0]) : Collections.emptyList();
        }
        // The third level needs both indices: options3.get(i).get(j) for first-level row i and
        // second-level row j. Either index out of range gives an empty list.
        if (options3 != null && selected[0] < options3.size()) {
            List<? extends List<?>> cities = options3.get(selected[0]);
            if (selected[1] < cities.size()) {
                return cities.get(selected[1]);
            }
        }
        return Collections.emptyList();
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Found by reflection, so any item class with a public no-argument getPickerViewText
            // gets that text. When the method is missing or throws, toString is used, and a null
            // result becomes the text null through String.valueOf.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    private class Wheel extends BaseAdapter {
        private final int level;

        Wheel(int level) {
            this.level = level;
        }

        @Override
        public int getCount() {
            // Recomputed from selected on every call, so notifyDataSetChanged after choose is
            // enough to show the new children.
            return items(level).size();
        }

        @Override
        public Object getItem(int position) {
            return items(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep the padding and text size set when they were created; text and
            // colour are set again for every position.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
                tv.setPadding(pad / 2, pad, pad / 2, pad);
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            tv.setText(label(getItem(position)));
            // The chosen row gets textColorCenter and the others grey; this colouring is the only
            // sign of the current selection.
            tv.setTextColor(position == selected[level] ? textColorCenter : Color.parseColor("#999999"));
            return tv;
        }
    }
}

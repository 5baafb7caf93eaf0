package com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index on each of the three wheels when the picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

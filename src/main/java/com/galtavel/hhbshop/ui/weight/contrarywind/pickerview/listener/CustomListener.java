package com.galtavel.hhbshop.ui.weight.contrarywind.pickerview.listener;

import android.view.View;

/**
 * Handed the picker's inflated custom layout once, to wire up its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}

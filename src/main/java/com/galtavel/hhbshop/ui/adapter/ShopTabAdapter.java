package com.galtavel.hhbshop.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavel.hhbshop.ui.order.order_my.TabAdapter;

import java.util.List;

/**
 * The shop tab's pages (BuyFragment): fragments with their titles for the TabLayout.
 */
public class ShopTabAdapter extends TabAdapter {

    public ShopTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}

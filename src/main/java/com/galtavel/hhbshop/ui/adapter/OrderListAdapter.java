/*
 * Feeds a view pager with one DdFragment per order-list tab. Page titles come from the matching
 * tab model. The fragments are built once in the constructor, so the page count and order are
 * fixed by the list passed in.
 */
package com.galtavel.hhbshop.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavel.hhbshop.bean.OrderListTabModel;
import com.galtavel.hhbshop.ui.order.order_my.DdFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends FragmentPagerAdapter{
    private List<OrderListTabModel> mCategorys;
    private List<DdFragment> mFragments;

    /**
     * A null category list gives an empty fragment list, so getCount returns 0. Each category's
     * fragment sits at the same index as its category.
     */
    public OrderListAdapter(FragmentManager fm, List<OrderListTabModel> categoryList) {
        super(fm);
        mCategorys = categoryList;
        mFragments = new ArrayList<>();
        if(mCategorys!=null){
            for(OrderListTabModel category:mCategorys){
                mFragments.add(DdFragment.newInstance(category));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to a fixed title when there is no category list. For a non-null list, the
        // position indexes both lists equally.
        if(mCategorys==null){
            return "错误标题";
        }
        return mCategorys.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

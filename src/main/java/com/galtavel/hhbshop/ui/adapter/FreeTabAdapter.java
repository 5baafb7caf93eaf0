/*
 * Pages through one FreeDataFragment per category, building all of the fragments in the
 * constructor and titling each page with its category's title. The page count comes from the
 * fragment list, so a null category list gives zero pages.
 */
package com.galtavel.hhbshop.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavel.hhbshop.bean.IndexFlBean;
import com.galtavel.hhbshop.ui.fragment.FreeDataFragment;

import java.util.ArrayList;
import java.util.List;

public class FreeTabAdapter extends FragmentPagerAdapter {

    private List<IndexFlBean.ClassifysBean> mCategorys;
    private List<FreeDataFragment> mFragments;

    public FreeTabAdapter(FragmentManager fragmentManager, List<IndexFlBean.ClassifysBean> mCategorys) {
        super(fragmentManager);
        this.mCategorys = mCategorys;
        mFragments = new ArrayList<>();
        // With a null category list the fragment list stays empty, and getCount returns 0.
        if (mCategorys != null)
            for (IndexFlBean.ClassifysBean item : mCategorys) {
                mFragments.add(FreeDataFragment.newInstance(item));
            }

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mCategorys == null)
            return "错误标题";
        // Fragments are created in category order, so a page position indexes the category list
        // directly.
        return mCategorys.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

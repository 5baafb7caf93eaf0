package com.galtavel.hhbshop.arm_lib.ui;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose onLazyLoad runs once, the first time it is both resumed (so onActivityCreated has
 * returned) and visible to the user (getUserVisibleHint, set by a FragmentPagerAdapter). Its one
 * subclass, FenLeiFragment, loads its first tab (argument "tag" 0) itself, so that tab is not
 * loaded here.
 */
public abstract class BaseLazyFragment2 extends Fragment {

    private boolean isLazyLoaded;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isResumed() && getUserVisibleHint() && !isLazyLoaded && getArguments().getInt("tag") != 0) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }
}

package com.galtavel.hhbshop.arm_lib.ui;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose onLazyLoad runs once, the first time it is both resumed (so onActivityCreated has
 * returned) and visible to the user (getUserVisibleHint, set by a FragmentPagerAdapter).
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
        if (isResumed() && getUserVisibleHint() && !isLazyLoaded) {
            isLazyLoaded = true;
            onLazyLoad();
        }
    }
}

package com.galtavel.hhbshop.bean;

/**
 * One bottom tab of the main screen: its fragment class, title string and icon drawable.
 */
public class Tab {

    private final Class<?> fragment;
    private final int title;
    private final int icon;

    public Tab(Class<?> fragment, int title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}

package com.galtavel.hhbshop.arm_lib.ui;

/**
 * Marker for the presenter side of a contract; declares nothing.
 */
public interface BasePresenter {
}

/*
 * Generic one-argument callback: call receives a single value of type T and returns nothing.
 */
package com.galtavel.hhbshop.arm_lib.network;

public interface Action1 <T>{
    void call(T t);
}

/*
 * Declares a public class with no fields, constants or methods.
 */
package com.galtavel.hhbshop.arm_lib.network;

public class NetUrl {
}

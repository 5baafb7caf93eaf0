package com.galtavel.hhbshop.bean;

/**
 * Reply of user/login2; the same shape as B, so it can be handed on as a B.
 */
public class ApiResponse extends B {
}

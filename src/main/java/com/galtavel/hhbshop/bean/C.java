package com.galtavel.hhbshop.bean;

/**
 * A reply with only a status and a message (sc/save, comment/pro/save).
 */
public class C extends ApiResult {
}

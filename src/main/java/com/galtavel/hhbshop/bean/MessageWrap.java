/*
 * Immutable holder of one message string; getInstance builds a new object on every call, so
 * compare instances by message, not by identity.
 */
package com.galtavel.hhbshop.bean;

public class MessageWrap {

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }
}

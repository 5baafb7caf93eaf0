/*
 * Immutable holder of one type string; getInstance builds a new object on every call, so compare
 * instances by the type field, not by identity.
 */
package com.galtavel.hhbshop.bean;

public class MessageType {

    public static MessageType getInstance(String type) {
        return new MessageType(type);
    }

    public final String type;

    private MessageType(String type) {
        this.type = type;
    }
}

/*
 * Stand-in for the Mob SMS service's send hook (cn.smssdk.OnSendMessageHandler).
 */
package cn.smssdk;

public interface OnSendMessageHandler {
    /** Called before a code is sent; returning true stops the sending. */
    boolean onSendMessage(String country, String phone);
}

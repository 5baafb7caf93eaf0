/*
 * Stand-in for the Mob SMS service's event handler (cn.smssdk.EventHandler).
 */
package cn.smssdk;

public class EventHandler {

    /** Called on the main thread after an SMSSDK request; data is a Throwable on RESULT_ERROR. */
    public void afterEvent(int event, int result, Object data) {
    }
}

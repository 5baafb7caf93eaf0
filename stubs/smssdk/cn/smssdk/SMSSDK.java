/*
 * Stand-in for the Mob SMS verification service (cn.smssdk.SMSSDK): not rebuilt. A requested code
 * is made up locally, "sent" as a log line and kept, so that a run or a test can read it with
 * lastCode as a user reads the SMS; submitted codes are checked against it.
 */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 2;

    private static final String TAG = "SMSSDK";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    /** Codes issued and not yet used, by phone number. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        if (!HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    /** Issues a new 4-digit code for the phone, unless handler.onSendMessage returns true. */
    public static void getVerificationCode(String country, String phone, OnSendMessageHandler handler) {
        if (handler != null && handler.onSendMessage(country, phone)) {
            return;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(phone, code);
        Log.i(TAG, "SMS to +" + country + " " + phone + ": 验证码 " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /**
     * Checks the code against the one issued for the phone (a right code is used up). The result
     * reaches the handlers later on the main thread: RESULT_COMPLETE, or RESULT_ERROR with a
     * Throwable whose message is JSON with status 468 (wrong code).
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && CODES.remove(phone, code)) {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The code last issued for the phone and not yet used, or null: what the user reads in the SMS. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    private static void post(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : HANDLERS) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}

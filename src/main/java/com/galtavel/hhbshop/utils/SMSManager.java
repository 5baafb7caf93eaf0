/*
 * Lazily created singleton that connects SMSSDK verification results to the app. A successful code
 * submission calls the registered SubmitRegistListener. A failure's message is parsed as JSON and
 * posted to a Handler that shows a toast. The Handler and EventHandler are built on the first
 * registerSendSMSListener call and reused afterwards. setSubmitRegistListener must run before a
 * successful verification arrives, because the listener is called without a null check.
 */
package com.galtavel.hhbshop.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galtavel.hhbshop.HbAplication;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSManager {

    private static SMSManager smsManager;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized SMSManager getInstance() {
        if (null == smsManager) {
            smsManager = new SMSManager();
        }
        return smsManager;
    }


    private String tag = "SMSManager";

    private EventHandler eventHandler;

    private Handler handler;

    private SubmitRegistListener mSubmitRegistListener;

    public void setSubmitRegistListener(SubmitRegistListener submitRegistListener) {
        mSubmitRegistListener = submitRegistListener;
    }

    /**
     * 短信验证输入成功后，则注册成功
     */
    public interface SubmitRegistListener {
        void submitRegistInfo();
    }

    /**
     * 获取验证码，注册
     */
    public void registerSendSMSListener() {
        if (eventHandler == null) {
            // The no-argument Handler binds to the Looper of the thread making the first
            // registration call, so that thread needs a Looper and the toasts run on it. arg1 1
            // means a wrong code, 2 means fetching failed, and any other value shows nothing.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 == 1) {
                        Toast.makeText(HbAplication.getContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
                    } else if (msg.arg1 == 2) {
                        Toast.makeText(HbAplication.getContext(), "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }

                    super.handleMessage(msg);
                }
            };
        }

        if (eventHandler == null) {
            eventHandler = new EventHandler() {
                @Override
                public void afterEvent(int event, int result, Object data) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            LogUtils.e(tag, "验证码验证成功");
                            mSubmitRegistListener.submitRegistInfo();
                            // After a successful check every SMSSDK handler is unregistered,
                            // including this one, so registerSendSMSListener must be called again
                            // before the next verification.
                            SMSSDK.unregisterAllEventHandler();
                        }
                    } else {
                        try {
                            ((Throwable) data).printStackTrace();
                            // Failure data is treated as a Throwable whose message is JSON. Status
                            // 468 maps to arg1 1, and any other status maps to 2, including a
                            // missing one, which optInt reads as 0. A message that is not JSON
                            // lands in the catch block and shows no toast.
                            JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                            String des = obj.optString("detail");
                            int status = obj.optInt("status");
                            Message msg = new Message();
                            if (status == 468) {
                                msg.arg1 = 1;
                                handler.sendMessage(msg);
                            } else {
                                msg.arg1 = 2;
                                handler.sendMessage(msg);
                            }
                            LogUtils.e(tag, "des= " + des);
                        } catch (JSONException e) {
                            ((Throwable) data).printStackTrace();
                        }
                        LogUtils.e(tag, "data= " + data);
                    }
                }
            };
        }
        //注册短信回调
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * 取消注册
     */
    public void unregisterSendSMSListener() {
        SMSSDK.unregisterEventHandler(eventHandler);
    }

}

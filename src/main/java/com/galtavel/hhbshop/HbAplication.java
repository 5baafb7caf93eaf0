/*
 * On startup, initializes utilities and stores itself and its application context in static
 * fields. It then loads the saved user into memory and starts the LitePal database and the
 * tracking SDK with the install channel. Other code reads the context through getContext and the
 * user through getCurrentUser. putUser and clearUser keep the in-memory user and storage in step.
 */
package com.galtavel.hhbshop;

import android.content.Context;

import com.galtavel.hhbshop.arm_lib.ui.BaseApplication;
import com.galtavel.hhbshop.arm_lib.utils.Utils;
import com.galtavel.hhbshop.bean.User;
import com.galtavel.hhbshop.utils.ChannelUtil;
import com.galtavel.hhbshop.utils.UserData;
import com.reyun.tracking.sdk.Tracking;

import org.litepal.LitePalApplication;

public class HbAplication extends BaseApplication {

    private User user;
    public static final String TAG="HbAplication---------->";
    private static HbAplication instance;
    private static Context _context;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Set before LitePal and Tracking run, because both are passed instance.
        instance = this;
        _context = this.getApplicationContext();

        // User is read from storage once here; getCurrentUser returns this cached value afterwards.
        initUser();

        LitePalApplication.initialize(instance);

        // The channel name from ChannelUtil becomes the tracking SDK's channel id.
        String channelName=ChannelUtil.getChannelName(_context);
        Tracking.initWithKeyAndChannelId(instance,"YOUR_TRACKING_APP_KEY", channelName);

    }

    public static synchronized HbAplication getInstance() {
        if (null == instance) {
            instance = new HbAplication();
        }
        return instance;
    }


    /**
     * Holds null until onCreate has run.
     */
    public static Context getContext(){
        return _context;
    }

    private void initUser() {
        user= UserData.getUser(HbAplication.this);
    }

    public User getCurrentUser(){
        return user;
    }
    /**
     * Writes through: updates the cached user and persists it, so later getCurrentUser calls see
     * it without another read.
     */
    public void putUser(User user){
        this.user=user;
        UserData.putUser(HbAplication.this,user);
    }
    public void clearUser(){
        // Clears both the cache and storage; getCurrentUser then returns null.
        user=null;
        UserData.clearUser(HbAplication.this);
    }


}

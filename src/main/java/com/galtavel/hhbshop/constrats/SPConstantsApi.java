package com.galtavel.hhbshop.constrats;

/**
 * App-wide switches read at start-up.
 */
public class SPConstantsApi {

    /**
     * When true, BaseApplication turns on ARouter's log and debug mode before ARouter.init.
     */
    public static boolean isDebugARouter = false;
}

/*
 * Stand-in for the Mob tools string helper (com.mob.tools.utils.Strings): reads the app's own strings.
 */
package com.mob.tools.utils;

import android.app.Application;

public class Strings {

    /** The app's string resource, read through the running Application. */
    public static String getString(int resId) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getString(resId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for LitePal's set-up entry (org.litepal.LitePalApplication): the app only hands it its
 * context; it makes no database.
 */
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    /** The application context given to initialize. */
    static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}

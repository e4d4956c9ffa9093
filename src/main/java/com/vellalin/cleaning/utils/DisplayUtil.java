package com.vellalin.cleaning.utils;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public class DisplayUtil {

    /**
     * The status bar's height in pixels, 0 when the system does not say.
     */
    public static int getNotificationHeight() {
        // Framework resources, so this needs no Context.
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

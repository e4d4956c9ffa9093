package com.vellalin.cleaning.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for placing a rendered feed ad.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        // Pixels, not dp: the full width of the display.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Detaches the view from its parent, so it can be added to another container. */
    public static void removeFromParent(View view) {
        // A null view, or one with no ViewGroup parent, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

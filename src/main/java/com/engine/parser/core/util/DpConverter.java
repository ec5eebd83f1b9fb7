package com.engine.parser.core.util;

import android.content.res.Resources;

public class DpConverter {
    /** dp to pixels by the display's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

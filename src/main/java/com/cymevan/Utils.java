package com.cymevan;

import android.content.Context;

/**
 * Unit conversions for views laid out in code.
 */
public class Utils {

    /**
     * Density-independent pixels to pixels on the screen of the given context.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

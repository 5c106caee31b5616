package com.obrorex.app.util;

/**
 * Screen size and density, filled by App.onCreate from the display metrics.
 */
public class ScreenUtil {
    /**
     * Width of the screen in pixels.
     */
    public static int screenWidth;

    /**
     * Pixels per dp.
     */
    public static float density = 1f;

    public static int dip2px(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}

/*
 * The payload lists color groups, each a total plus color entries holding a color code and a
 * coordinate string.
 */
package com.obrorex.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColorLumpResponse extends BaseResponse<ColorLumpResponse.ColorLumpResult>{
    public static class ColorLumpResult extends ArrayList<ColorLumpItem>{}

    public static class ColorLumpItem implements Serializable{
        public List<ColorItem> colors;
        public int total;
    }

    public static class ColorItem implements Serializable{
        public String colorCode;
        public String coordinate;
    }
}

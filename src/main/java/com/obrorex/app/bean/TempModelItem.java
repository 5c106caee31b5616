/*
 * Plain holder for a mode name and an image path.
 */
package com.obrorex.app.bean;

public class TempModelItem {
    public String modeName;
    public String imgPath;
}

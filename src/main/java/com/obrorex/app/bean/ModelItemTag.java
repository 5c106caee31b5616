/*
 * Plain holder pairing a name string with a key string.
 */
package com.obrorex.app.bean;

public class ModelItemTag {
    public String name;
    public String key;
}

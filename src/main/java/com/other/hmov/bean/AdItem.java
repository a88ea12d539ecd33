/*
 * Serializable record of an item's name and its integer width and height.
 */
package com.other.hmov.bean;

import java.io.Serializable;

public class AdItem implements Serializable {
    public String name;
    public int width;
    public int height;
}

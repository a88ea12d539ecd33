/*
 * Serializable root that groups the slot and item lists with the extras and settings objects.
 */
package com.other.hmov.bean;

import java.io.Serializable;
import java.util.List;

public class SdkConfig implements Serializable {
    public List<AdSlot> slots;
    public List<AdItem> items;
    public Extras extras;
    public Settings settings;
}

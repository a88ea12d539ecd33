/*
 * Serializable slot record whose fields start at fixed defaults: flags and counts at 0, percent at
 * 100, and the ids and limit at -1.
 */
package com.other.hmov.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdSlot implements Serializable {
    public String title;
    public ArrayList<String> tags;
    public int rowCount;
    public int index;
    public int flagA = 0;
    public int flagB = 0;
    public int flagC = 0;
    public int flagD = 0;
    public int percent = 100;
    public int idA = -1;
    public int idB = -1;
    public int idC = -1;

    public int countA = 0;
    public int countB = 0;
    public int countC = 0;
    public int limit = -1;
}

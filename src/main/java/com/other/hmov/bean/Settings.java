/*
 * Serializable settings holding a single mode field that starts at 2.
 */
package com.other.hmov.bean;

import java.io.Serializable;

public class Settings implements Serializable {
    public int mode = 2;
}

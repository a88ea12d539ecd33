package com.other.hmov.bean;

import java.io.Serializable;
import java.util.List;

public class Extras implements Serializable {
    /**
     * Seconds away that play TMP_RETURN on return, and untouched seconds that play TMP_OPERATE;
     * 0 turns either off. blockedKeys lists "title_action" keys that play nothing.
     */
    public int returnSeconds;
    /**
     * With idleSeconds 60, one minute without a touch plays TMP_OPERATE.
     */
    public int idleSeconds;
    public List<String> blockedKeys;
}

package com.dravilia.models.response;

/**
 * enable is false once the offline-download quota (limit) is used up.
 */
public class OfflineStats {
    boolean enable;
    int limit;

    public boolean isEnable() {
        return enable;
    }

    public int getLimit() {
        return limit;
    }
}

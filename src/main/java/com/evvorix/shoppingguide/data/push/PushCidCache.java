package com.evvorix.shoppingguide.data.push;

/**
 * The category id that a push launch asked to open, kept in memory. "-1" means none.
 */
public class PushCidCache {

    /**
     * The value that means no push category id.
     */
    public static final String NONE = "-1";

    private static String pushCid = NONE;

    private PushCidCache() {
    }

    /**
     * Returns the cached push category id, or "-1" when none is cached.
     */
    public static String getPushCid() {
        return pushCid;
    }

    /**
     * Caches the push category id; null clears it to "-1".
     */
    public static void setPushCid(String cid) {
        pushCid = cid == null ? NONE : cid;
    }
}

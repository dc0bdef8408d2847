// Stand-in: the login server (a sign-in service): gives uids to guests and to third-party accounts, and remembers each open id's uid.
package com.yy.hiyo.loginrequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class LoginServer {
    public static final String ERROR_NO_NETWORK = "-100";
    public static final String ERROR_BAD_REQUEST = "-101";

    private static LoginServer sInstance = new LoginServer();

    /** The server is unreachable though the network is up. */
    public volatile boolean down;

    private final AtomicLong mNextUid = new AtomicLong(10000);
    private final Map<String, Long> mUidByOpenId = new HashMap<>();

    public static LoginServer getInstance() {
        return sInstance;
    }

    /** A fresh server, as a new process sees it. */
    public static void reset() {
        sInstance = new LoginServer();
    }

    public long newGuestUid() {
        return mNextUid.incrementAndGet();
    }

    /** The uid of that platform's open id: the one given before, or a new one. */
    public synchronized long loginThirdParty(int platform, String openId) {
        String key = platform + ":" + openId;
        Long uid = mUidByOpenId.get(key);
        if (uid == null) {
            uid = mNextUid.incrementAndGet();
            mUidByOpenId.put(key, uid);
            mUidByOpenId.put(openId, uid);
        }
        return uid;
    }

    /** The uid the server gave that platform's open id, or null. */
    public synchronized Long uidOf(int platform, String openId) {
        return mUidByOpenId.get(platform + ":" + openId);
    }

    /** The uid the server gave that open id, or null when it gave none. */
    public synchronized Long uidOf(String openId) {
        return mUidByOpenId.get(openId);
    }
}

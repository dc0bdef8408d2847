// Stand-in: the host's platform registry: one platform per id, built by the creator it was given.
package com.yy.socialplatformbase;

import android.app.Activity;

import com.yy.socialplatformbase.platform.AbsPlatform;
import com.yy.socialplatformbase.platform.IPlatformCreator;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyPlatformHelper {
    private static IPlatformCreator sCreator;
    private static final Map<Integer, AbsPlatform> sPlatforms = new HashMap<>();

    public static void init(Activity activity, IPlatformCreator creator) {
        sCreator = creator;
        sPlatforms.clear();
    }

    public static AbsPlatform getPlatform(int platformId) {
        AbsPlatform platform = sPlatforms.get(platformId);
        if (platform == null && sCreator != null) {
            platform = sCreator.createPlatform(platformId);
            sPlatforms.put(platformId, platform);
        }
        return platform;
    }
}

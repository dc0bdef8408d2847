// Stand-in: the host's runtime context.
package com.yy.base.env;

import android.content.Context;

public class RuntimeContext {
    public static Context sApplicationContext;
    /** Set when the host was booted through HagoPartySdkApplication. */
    public static boolean sIsHagoPartySdk;

    public static boolean isHagoPartySdk() {
        return sIsHagoPartySdk;
    }
}

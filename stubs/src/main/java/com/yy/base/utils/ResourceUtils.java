// Stand-in: the host's resource helper: strings from the context it was given.
package com.yy.base.utils;

import android.content.Context;

public class ResourceUtils {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}

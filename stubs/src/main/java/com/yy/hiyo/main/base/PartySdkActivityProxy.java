// Stand-in: the host's view of its party activity.
package com.yy.hiyo.main.base;

import android.app.Activity;

import com.yy.hiyo.HagoPartySdkApplication;

public class PartySdkActivityProxy {
    /** The host party activity is alive and is the environment's activity. */
    public static boolean isTopHolderActivityValid() {
        Activity activity = HagoPartySdkApplication.getEnvironment() == null ? null
                : HagoPartySdkApplication.getEnvironment().getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

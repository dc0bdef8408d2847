// Stand-in: the host framework's environment: the application context and the app's current activity.
package com.yy.framework.core;

import android.app.Activity;
import android.content.Context;

public class Environment {
    private final Context mContext;
    private Activity mActivity;

    public Environment(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mActivity != null ? mActivity : mContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}

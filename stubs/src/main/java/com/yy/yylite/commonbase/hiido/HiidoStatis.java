// Stand-in: the host's statistics reporter: it only logs (no statistics server here).
package com.yy.yylite.commonbase.hiido;

import android.app.Activity;

import com.yy.base.logger.MLog;

public class HiidoStatis {
    public static void onResume(long uid, Activity activity) {
        MLog.info("HiidoStatis", "onResume uid: %d", uid);
    }

    public static void onPause(Activity activity, int type) {
        MLog.info("HiidoStatis", "onPause type: %d", type);
    }
}

// Stand-in: the host's task executor: main-thread posts, and delayed work. Delayed work also runs on the main looper here, so it runs in order with the rest.
package com.yy.base.taskexecutor;

import android.os.Handler;
import android.os.Looper;

public class YYTaskExecutor {
    private static Handler sMain;

    private static Handler main() {
        if (sMain == null || sMain.getLooper() != Looper.getMainLooper()) {
            sMain = new Handler(Looper.getMainLooper());
        }
        return sMain;
    }

    public static void postToMainThread(Runnable task) {
        main().post(task);
    }

    public static void postToMainThread(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }
}

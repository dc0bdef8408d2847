/*
 * Tells the user that the uid is not on the test environment's account whitelist, using whatever
 * surface is available. It shows a confirm dialog on the given context if that context is an
 * Activity, and otherwise on the current activity. With no activity at all, it falls back to
 * repeated long toasts through the application context. Confirming the dialog finishes the
 * activity and exits the process.
 */
package com.duowan.hago.party.imp.login;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.yy.appbase.ui.dialog.ConfirmDialog;
import com.yy.appbase.ui.dialog.OkDialogListener;
import com.yy.base.env.RuntimeContext;
import com.yy.base.logger.MLog;
import com.yy.base.taskexecutor.YYTaskExecutor;
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;
import com.yy.hiyo.main.base.ActivityTaskUtils;

public class TestEnvUidNotInWhiteListDialog {

    public static void showUidNotInWhiteListDialog(long uid, Context context) {
        MLog.info("TestEnvUidNotInWhiteListDialog", "showDialog");
        String msg = "测试环境，需要配置账号白名单，将uid添加到白名单方可登录！该账号的uid是: " + uid + " , 可以企业微信找张三/李四/王五等同学添加！";

        MLog.error("TestEnvUidNotInWhiteListDialog", msg);
        if (context instanceof Activity) {
            showDialog(msg, (Activity) context);
        } else if (ActivityTaskUtils.INSTANCE.getCurActivity() != null) { // 当前页面
            showDialog(msg, ActivityTaskUtils.INSTANCE.getCurActivity());
        } else {
            showToast(msg);
        }
    }

    /**
     * The dialog is built here but shown on the main thread only after a 1000 ms delay.
     */
    private static void showDialog(final String msg, final Activity activity) {
        final DialogLinkManager dialogLinkManager = new DialogLinkManager(activity);
        final ConfirmDialog dialog = ConfirmDialog.newBuilder()
                .canceledOnClickOutside(true)
                .withCloseBtn(false)
                .message(msg)
                .confirmLabel("OK")
                .confirmListener(new OkDialogListener() {
                    @Override
                    public void onOk() {
                        activity.finish();
                        // exit(0) ends the whole process right after finish, so the app closes
                        // instead of going back to an earlier screen.
                        Runtime.getRuntime().exit(0); // 直接退出进程
                    }
                })
                .build();



            YYTaskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    dialogLinkManager.showDialog(dialog);
                    MLog.info("TestEnvUidNotInWhiteListDialog", "showDialog real!");
                }
            }, 1000); // 延迟显示
    }

    public static void showToast(final String msg) {
        // Schedules 100 long toasts, the i-th at 5000*i ms. The first shows at once and the last
        // at 495000 ms, which keeps the message coming back for about eight minutes.
        for (int i = 0; i < 100; i++) {
            YYTaskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(RuntimeContext.sApplicationContext, msg, Toast.LENGTH_LONG).show();
                }
            }, 5000 * i);
        }
    }
}

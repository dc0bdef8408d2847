/*
 * Tells a test-environment user that their uid must be whitelisted before login. It shows a
 * delayed toast and a confirm dialog, and the dialog's OK button restarts the app.
 */
package com.duowan.hago.party.imp.login;

import android.content.Context;
import android.widget.Toast;

import com.yy.appbase.account.AccountUtil;
import com.yy.appbase.service.ServiceManagerProxy;
import com.yy.appbase.service.app.IAppService;
import com.yy.appbase.ui.dialog.ConfirmDialog;
import com.yy.appbase.ui.dialog.OkDialogListener;
import com.yy.base.env.RuntimeContext;
import com.yy.base.logger.MLog;
import com.yy.base.taskexecutor.YYTaskExecutor;
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;

public class TestEnvUidNotInWhiteListDialog {
    /**
     * Both steps are posted to the main thread with delays. The dialog check runs at 1 second and
     * the toast at 3 seconds, so the toast comes after the dialog would have opened.
     */
    public static void showUidNotInWhiteListDialog(final long uid, Context mContext) {
        MLog.info("TestEnvUidNotInWhiteListDialog", "showDialog");
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context rather than mContext, and the uid is formatted into
                // the message text.
                Toast.makeText(RuntimeContext.sApplicationContext, "测试环境，需要配置账号白名单，" +
                        "将uid添加到白名单方可登录！" +
                        "该账号的uid是：" + uid + ", 可以企业微信找张三/李四/王五等同学添加！", Toast.LENGTH_SHORT).show();
            }
        }, 3000);

        // The manager and dialog are built on the calling thread and captured by the delayed
        // runnable and the OK listener.
        final DialogLinkManager dialogLinkManager = new DialogLinkManager(mContext);

        final ConfirmDialog dialog = ConfirmDialog.newBuilder().canceledOnClickOutside(true)
                .withCloseBtn(false).message("测试环境，需要配置账号白名单，将uid添加到白名单方可登录！该账号的uid是：" + uid + ", 可以企业微信找张三/李四/王五等同学添加！")
                .confirmLabel("OK").confirmListener(new OkDialogListener() {
                    @Override
                    public void onOk() {
                        // Dismisses first, then restarts; the restart is skipped when no
                        // IAppService is available.
                        dialogLinkManager.dismissDialog();
                        if (ServiceManagerProxy.getInstance().getService(IAppService.class) != null) {
                            ServiceManagerProxy.getInstance().getService(IAppService.class).restartApp();
                        }
                    }
                }).build();

        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Rechecks the uid when the task runs. If a positive uid exists by then, the
                // dialog is not shown, but the toast still appears.
                if (AccountUtil.getUid() <= 0) {
                    dialogLinkManager.showDialog(dialog);
                    MLog.info("TestEnvUidNotInWhiteListDialog", "showDialog real!");
                }
            }
        }, 1000);
    }

}

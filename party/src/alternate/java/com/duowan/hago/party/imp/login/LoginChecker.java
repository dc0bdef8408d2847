/*
 * Makes sure a guest login exists before running caller work. ensureLogin runs the callback at
 * once when the account uuid is positive. Otherwise it queues the success and failure callbacks in
 * shared static lists and asks the party login implementation for a guest login. Success arrives
 * either through the guest-login callback or the global login-success notification, and both call
 * handleLoginSuccess, which runs the queued success callbacks unless the user cancelled the
 * progress dialog. Failure runs the queued failure callbacks instead, and both paths end in
 * markCheckEnd, which resets the static flags and queues for the next check.
 */
package com.duowan.hago.party.imp.login;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.duowan.hago.party.api.HagoParty;
import com.duowan.hago.party.imp.R;
import com.yy.appbase.ui.dialog.ProgressDialog;
import com.yy.base.logger.MLog;
import com.yy.base.utils.ResourceUtils;
import com.yy.framework.core.INotify;
import com.yy.framework.core.Notification;
import com.yy.framework.core.NotificationCenter;
import com.yy.framework.core.NotificationDef;
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;
import com.yy.hiyo.login.account.AccountInfo;
import com.yy.hiyo.login.account.AccountModel;
import com.yy.hiyo.loginrequest.BaseLoginRequestManager;
import com.yy.hiyo.loginrequest.IGuestLoginRequestCallBack;

import java.util.ArrayList;

public class LoginChecker {
    public static final String LOGIN_TAG = "HagoParty_Login";
    private static DialogLinkManager dialogLinkManager;
    /**
     * markCheckStart builds and shows the cancellable progress dialog only when this is true.
     */
    private static boolean showDialog = false;

    /**
     * True from markCheckStart until markCheckEnd; while it is set, a further ensureLogin call
     * made before login is only logged.
     */
    private static boolean sIsLoginChecking = false;
    /**
     * Set when the user cancels the progress dialog, which makes handleLoginSuccess skip the
     * queued callbacks; markCheckEnd resets it.
     */
    private static boolean sCanceledByUser = false;
    private static BaseLoginRequestManager sBaseLoginRequestManager = new BaseLoginRequestManager();
    private static INotify sLoginNotify;

    private static ArrayList<Runnable> sCallbackCommands = new ArrayList<>();
    private static ArrayList<Runnable> sFailCallbackCommands = new ArrayList<>();

    public static void ensureLogin(Context activity, Runnable callbackCommand) {
        ensureLogin(activity, callbackCommand, null);
    }

    public static void ensureLogin(final Context activity, final Runnable callbackCommand, final Runnable failCallbackCommand) {
        // Registers the login-success listener only once, and only after the notification center
        // is initialised; if the center is not ready yet, a later call retries the registration.
        if (sLoginNotify == null && NotificationCenter.getGlobalInstance().isInited()) {
            sLoginNotify = new INotify() {
                @Override
                public void notify(Notification notification) {
                    handleLoginSuccess();
                }
            };
            NotificationCenter.getGlobalInstance().register(NotificationDef.N_LOGIN_SUCCESS, sLoginNotify);
        }

        // A positive uuid means the user is already logged in, so the callback runs synchronously
        // on the caller's thread and nothing is queued.
        if (AccountModel.getInstance().getAccountInfo().uuid > 0) { // 已经是登录态
            callbackCommand.run();
        } else { // 未登录.

            if (!sIsLoginChecking) {
                // 添加到命令队列
                sCallbackCommands.add(callbackCommand);
                // A null failure callback is queued as well; the failure loop below skips null
                // entries.
                sFailCallbackCommands.add(failCallbackCommand);
                markCheckStart(activity); // 启动一次登录检查.
                MLog.error(LOGIN_TAG, "need login first!");
                LoginImpl loginImpl = (LoginImpl) HagoParty.INSTANCE.login();
                loginImpl.loginGuest(new IGuestLoginRequestCallBack() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String errorDescription, String exceptionDue) {
                        MLog.info(LOGIN_TAG, "loginGuest fail:%s, msg:%s!", errorCode, errorDescription);
                        // 没有页面自己的失败回调时, 弹出提示
                        if (failCallbackCommand == null && activity != null) {
                            Toast.makeText(activity, ResourceUtils.getString(R.string.tips_unknown_error), Toast.LENGTH_SHORT).show();
                        }
                        synchronized (sFailCallbackCommands) {
                            if (sFailCallbackCommands.size() > 0) {
                                for (Runnable thisCommand : sFailCallbackCommands) {
                                    if (thisCommand != null) {
                                        thisCommand.run();
                                    }
                                }
                                sFailCallbackCommands.clear();
                            }
                        }
                        // Also clears the success queue, so a later login-success notification
                        // finds nothing left to run.
                        markCheckEnd();
                    }
                });

            } else {
                // Neither callback is queued here, so this request's callbacks are dropped.
                MLog.error(LOGIN_TAG, "is LoginChecking, not handle this request!");
            }
        }
    }

    private static void markCheckStart(Context activity) {
        sIsLoginChecking = true;
        if (showDialog) {
            dialogLinkManager = new DialogLinkManager(activity);
            ProgressDialog loginLoadingDialog = new ProgressDialog("", true, true, null, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    MLog.info(LOGIN_TAG, "check login cancel by user!");
                    sCanceledByUser = true;
                }
            });
            dialogLinkManager.showDialog(loginLoadingDialog);
        }

    }

    private static void markCheckEnd() {
        sIsLoginChecking = false;
        sCanceledByUser = false;
        synchronized (sCallbackCommands) {
            sCallbackCommands.clear();
        }
        synchronized (sFailCallbackCommands) {
            sFailCallbackCommands.clear();
        }
        // The manager is released only if its dialog is still showing; a dialog the user already
        // cancelled leaves the old manager until the next markCheckStart replaces it.
        if (dialogLinkManager != null && dialogLinkManager.isDialogShowing()) {
            dialogLinkManager.dismissDialog();
            dialogLinkManager = null;
        }
    }

    /**
     * Both the guest-login callback and the global notification call this, so it can run twice for
     * one login: the first call runs and clears the queue, and the second finds it empty and only
     * repeats markCheckEnd.
     */
    private static void handleLoginSuccess() {
        // Stays -1 in the log when there is no account info.
        long account = -1;
        if (AccountModel.getInstance().getAccountInfo() != null) {
            account = AccountModel.getInstance().getAccountInfo().uuid;
        }
        MLog.info(LOGIN_TAG, "loginGuest success account:%s", String.valueOf(account));
        synchronized (sCallbackCommands) {
            if (!sCanceledByUser && sCallbackCommands.size() > 0) {
                // 执行期间积压的所有命令.
                for (Runnable thisCommand : sCallbackCommands) {
                    thisCommand.run();
                }
                sCallbackCommands.clear();
            }
        }
        markCheckEnd();
    }

}

/*
 * Makes sure an account exists before running a caller's action, falling back to a guest login
 * when the current account has no positive uuid. ensureLogin either runs the action at once or
 * queues it, with an optional failure action, and starts a single guest login. Shared static state
 * allows only one attempt at a time. Success, reported by the guest-login callback or the global
 * login-success notification, runs the queued actions. Failure runs the queued failure actions.
 * markCheckEnd then resets the flag, the cancel state, both queues and any progress dialog.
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
     * Created and registered only once, on the first ensureLogin call made after the global
     * NotificationCenter is initialized; if the center is not yet initialized, registration is
     * retried on later calls.
     */
    private static INotify sLoginNotify;
    private static BaseLoginRequestManager sBaseLoginRequestManager = new BaseLoginRequestManager();
    /**
     * True from markCheckStart until markCheckEnd; while set, further ensureLogin calls for a
     * logged-out user are only logged and their actions are not queued.
     */
    private static boolean sIsLoginChecking = false;
    /**
     * Set when the user cancels the progress dialog, which makes handleLoginSuccess drop the
     * queued success actions instead of running them.
     */
    private static boolean sCanceledByUser = false;
    private static boolean showDialog = false; //检查登录时是否显示进度对话框
    /**
     * Both queues are guarded by synchronizing on the list itself; the fail queue can hold null
     * entries from the two-argument overload, and those are skipped when run.
     */
    private static ArrayList<Runnable> sCallbackCommands = new ArrayList<>();
    private static ArrayList<Runnable> sFailCallbackCommands = new ArrayList<>();

    public static void ensureLogin(final Context activity, final Runnable callbackCommand) {
        ensureLogin(activity, callbackCommand, null);
    }

    public static void ensureLogin(final Context activity, final Runnable callbackCommand, final Runnable failCallbackCommand) {
        //监听登录成功事件
        if (sLoginNotify == null && NotificationCenter.getGlobalInstance().isInited()) {
            sLoginNotify = new INotify() {
                @Override
                public void notify(Notification notification) {
                    handleLoginSuccess();
                }
            };
            NotificationCenter.getGlobalInstance().register(NotificationDef.N_LOGIN_SUCCESS, sLoginNotify);
        }
        // A positive uuid means an account is already present, so the action runs synchronously on
        // the calling thread and nothing is queued.
        if (AccountModel.getInstance().getAccountInfo().uuid > 0) {
            callbackCommand.run();
        } else {
            if (!sIsLoginChecking) {
                sCallbackCommands.add(callbackCommand);
                sFailCallbackCommands.add(failCallbackCommand);
                markCheckStart(activity);
                //还没有登录，先登录
                MLog.error(LOGIN_TAG, "need login first!");

                ((BaseLoginImpl) HagoParty.INSTANCE.login()).loginGuest(new IGuestLoginRequestCallBack() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        handleLoginSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String errorDescription, String exceptionDue) {
                        MLog.info(LOGIN_TAG, "loginGuest fail:%s, msg:%s!", errorCode, errorDescription);
                        // The generic error toast appears only when this request supplied no
                        // failure action of its own and a context is available.
                        if (failCallbackCommand == null && activity != null) {
                            Toast.makeText(activity, ResourceUtils.getString(R.string.tips_unknown_error), Toast.LENGTH_SHORT).show();
                        }

                        synchronized (sFailCallbackCommands) {
                            if (sFailCallbackCommands.size() > 0) {
                                for (Runnable item : sFailCallbackCommands) {
                                    if (item != null) {
                                        item.run();
                                    }
                                }
                                sFailCallbackCommands.clear();
                            }
                        }

                        // Runs after the failure actions so that the next ensureLogin call can
                        // start a fresh attempt.
                        markCheckEnd();
                    }
                });
            } else {
                MLog.error(LOGIN_TAG, "is LoginChecking, not handle this request!");
            }
        }
    }

    private static void markCheckStart(Context activity) {
        sIsLoginChecking = true;
        if (showDialog) {
            dialogLinkManager = new DialogLinkManager(activity);

            ProgressDialog dialog = new ProgressDialog("", true, true, null, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    MLog.info(LOGIN_TAG, "check login cancel by user!");
                    sCanceledByUser = true;
                }
            });
            dialogLinkManager.showDialog(dialog);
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
        // The manager is dismissed and dropped only while its dialog is still showing.
        if (dialogLinkManager != null && dialogLinkManager.isDialogShowing()) {
            dialogLinkManager.dismissDialog();
            dialogLinkManager = null;
        }
    }

    /**
     * Can be reached twice for one login, from onSuccess and from the N_LOGIN_SUCCESS
     * notification; the second call finds the queue already cleared, so queued actions are not run
     * again.
     */
    private static void handleLoginSuccess() {
        // -1 is only logged and covers the case where there is no account info.
        long uid = -1;
        if (AccountModel.getInstance().getAccountInfo() != null){
            uid=AccountModel.getInstance().getAccountInfo().uuid;
        }
        MLog.info(LOGIN_TAG, "loginGuest success account:%s", String.valueOf(uid));

        synchronized (sCallbackCommands) {
            // After a user cancel the actions are skipped here, and markCheckEnd still empties the
            // queue.
            if (!sCanceledByUser && sCallbackCommands.size() > 0) {
                for (Runnable item : sCallbackCommands) {
                    item.run();
                }
                sCallbackCommands.clear();
            }
        }

        markCheckEnd();
    }

}

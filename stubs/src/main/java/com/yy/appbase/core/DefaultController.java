// Stand-in: the host framework's controller: handles its messages and notifications, shows dialogs through its DialogLinkManager.
package com.yy.appbase.core;

import android.os.Message;

import com.yy.framework.core.Environment;
import com.yy.framework.core.INotify;
import com.yy.framework.core.Notification;
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;

public class DefaultController implements INotify {
    private final Environment mEnvironment;
    private DialogLinkManager mDialogLinkManager;

    public DefaultController(Environment env) {
        mEnvironment = env;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }

    public DialogLinkManager getDialogLinkManager() {
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(mEnvironment.getContext());
        }
        return mDialogLinkManager;
    }

    public void handleMessage(Message msg) {
    }

    @Override
    public void notify(Notification notification) {
    }
}

// Stand-in: the host's dialog manager: shows one real android Dialog at a time.
package com.yy.framework.core.ui.dialog.frame;

import android.app.Dialog;
import android.content.Context;

public class DialogLinkManager {
    /** A host dialog: fills the android Dialog it is shown in. */
    public interface IDialog {
        void init(Dialog dialog);
    }

    private final Context mContext;
    private Dialog mDialog;

    public DialogLinkManager(Context context) {
        mContext = context;
    }

    public void showDialog(IDialog dialog) {
        dismissDialog();
        mDialog = new Dialog(mContext);
        dialog.init(mDialog);
        mDialog.show();
    }

    public boolean isDialogShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}

// Stand-in: the host's progress dialog: a message in a dialog.
package com.yy.appbase.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.yy.framework.core.ui.dialog.frame.DialogLinkManager;

public class ProgressDialog implements DialogLinkManager.IDialog {
    private final String mMessage;
    private final boolean mCancelable;
    private final boolean mCanceledOnTouchOutside;
    private final DialogInterface.OnDismissListener mDismissListener;
    private final DialogInterface.OnCancelListener mCancelListener;

    public ProgressDialog(String message, boolean cancelable, boolean canceledOnTouchOutside,
                          DialogInterface.OnDismissListener dismissListener) {
        this(message, cancelable, canceledOnTouchOutside, dismissListener, null);
    }

    public ProgressDialog(String message, boolean cancelable, boolean canceledOnTouchOutside,
                          DialogInterface.OnDismissListener dismissListener,
                          DialogInterface.OnCancelListener cancelListener) {
        mMessage = message;
        mCancelable = cancelable;
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        mDismissListener = dismissListener;
        mCancelListener = cancelListener;
    }

    @Override
    public void init(Dialog dialog) {
        TextView text = new TextView(dialog.getContext());
        text.setText(mMessage);
        dialog.setContentView(text);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.setOnDismissListener(mDismissListener);
        dialog.setOnCancelListener(mCancelListener);
    }
}

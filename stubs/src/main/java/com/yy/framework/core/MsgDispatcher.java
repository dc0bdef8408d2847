// Stand-in: the host framework's message dispatcher: routes each message to the controllers registered for it; one that no controller takes is only logged (host windows are not rebuilt).
package com.yy.framework.core;

import android.os.Message;

import com.yy.base.logger.MLog;

import java.util.ArrayList;
import java.util.List;

public class MsgDispatcher {
    /** Takes a message id, and hands the message to the controllers for it; answers whether any took it. */
    public interface IMessageRouter {
        boolean route(Message msg);
    }

    private static final MsgDispatcher sInstance = new MsgDispatcher();
    private IMessageRouter mRouter;
    private final List<Message> mUnhandled = new ArrayList<>();

    public static MsgDispatcher getInstance() {
        return sInstance;
    }

    public void setRouter(IMessageRouter router) {
        mRouter = router;
        mUnhandled.clear();
    }

    /** The messages no controller took, as the host's window layer would have received them. */
    public List<Message> getUnhandledMessages() {
        return mUnhandled;
    }

    public void sendMessage(Message msg) {
        if (mRouter == null || !mRouter.route(msg)) {
            MLog.info("MsgDispatcher", "no controller for message %d", msg.what);
            Message copy = new Message();
            copy.copyFrom(msg);
            mUnhandled.add(copy);
        }
    }

    public void sendMessage(int what, int arg1, int arg2) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        sendMessage(msg);
    }
}

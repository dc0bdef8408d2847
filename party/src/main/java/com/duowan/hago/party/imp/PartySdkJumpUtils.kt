/*
 * Routes party SDK requests into the host app by sending a framework message, handling a URI
 * string, running a task or starting the party activity. Most entry points put the work inside the
 * callback of LoginChecker.ensureLogin. The Context overload of jumpHagoByMsg can skip that check.
 * Foreground and background notifications keep isPartyActivityResume current, and
 * isPartyActivityShow combines that flag with the holder activity proxy. Each foreground event
 * posts the runnables in pendingTasks to the main thread and empties the list.
 */
package com.duowan.hago.party.imp

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.duowan.hago.party.imp.activity.PartySdkPlaceholderActivity
import com.duowan.hago.party.imp.login.LoginChecker
import com.yy.appbase.AppKeysDef
import com.yy.appbase.service.IYYUriService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.logger.MLog
import com.yy.base.taskexecutor.YYTaskExecutor
import com.yy.framework.core.INotify
import com.yy.framework.core.MsgDispatcher
import com.yy.framework.core.NotificationCenter
import com.yy.framework.core.NotificationDef
import com.yy.hiyo.main.base.PartySdkActivityProxy

object PartySdkJumpUtils {

    private const val TAG = "PartySdkJumpUtils"

    /**
     * Holds the single listener; a non-null value means both notifications are already registered.
     */
    private var notify: INotify? = null

    /**
     * True between a foreground and a background notification, and false until the first
     * foreground one arrives.
     */
    private var isPartyActivityResume = false

    /**
     * Runnables waiting for the party activity to come to the foreground; checkPendingTask posts
     * them and then clears the list.
     */
    private val pendingTasks = mutableListOf<Runnable>()

    /**
     * The message is sent only from the callback given to LoginChecker.ensureLogin, not directly
     * by this call.
     */
    fun jumpHagoByMsg(activity: Activity, msg: Message, activityExt: Bundle? = null) {
        LoginChecker.ensureLogin(activity) {
            MLog.info(TAG, "jumpHagoByMsg isPartyActivityShow: %b, pendingTasks.size: %d", isPartyActivityShow(), pendingTasks.size)
            MsgDispatcher.getInstance().sendMessage(msg)
        }
    }

    /**
     * One runnable holds the dispatch, so the same work runs either after LoginChecker.ensureLogin
     * or, when checkLogin is false, synchronously on the caller's thread.
     */
    fun jumpHagoByMsg(context: Context, msg: Message, activityExt: Bundle? = null,checkLogin: Boolean = true) {
        val runnable = Runnable {
            MLog.info(TAG, "jumpHagoByMsg isPartyActivityShow: %b, pendingTasks.size: %d", isPartyActivityShow(), pendingTasks.size)
            MsgDispatcher.getInstance().sendMessage(msg)
        }
        if(checkLogin){
            LoginChecker.ensureLogin(context, runnable) 
        }else{
            runnable.run()
        }
    }

    /**
     * The URI string is passed unparsed to IYYUriService, which resolves the target.
     */
    fun jumpHagoByUri(activity: Activity, uri: String, activityExt: Bundle? = null) {
        LoginChecker.ensureLogin(activity) {
            MLog.info(TAG, "jumpHagoByUri isPartyActivityShow: %b, pendingTasks.size: %d, uri: %s", isPartyActivityShow(), pendingTasks.size, uri)
            ServiceManagerProxy.getService(IYYUriService::class.java).handleUriString(uri)
        }
    }

    fun jumpHagoAndExecTask(activity: Activity, task: Runnable, activityExt: Bundle? = null) {
        LoginChecker.ensureLogin(activity) {
            MLog.info(TAG, "jumpHagoAndExecTask isPartyActivityShow: %b, pendingTasks.size: %d", isPartyActivityShow(), pendingTasks.size)
            task.run()
        }
    }

    /**
     * isPartyActivityShow is read when the callback runs; if it is true, the running party
     * activity is reordered to the front instead of a new one being built from the intent's
     * filter.
     */
    fun jumpHagoByIntent(activity: Activity, intent: Intent) {
        MLog.info(TAG, "jumpHagoByIntent intent: %s", intent)
        LoginChecker.ensureLogin(activity) {
            startPartyActivity(activity, intent, isPartyActivityShow())
        }
    }

    private fun startHolderActivity(context: Context, intent: Intent) {
        var i = intent.cloneFilter()
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        if (context !is Activity) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        i.putExtras(intent)
        if (intent.getClipData() != null) {
            i.setClipData(ClipData(intent.getClipData()))
        }
        i.setClass(context, PartySdkPlaceholderActivity::class.java)
        context.startActivity(i)
    }

    /**
     * Both branches copy the caller's extras and clip data and target
     * AppKeysDef.getPartySdkActivity(). Only the filter fields (action, data, type, categories)
     * are dropped when isBack is true.
     */
    fun startPartyActivity(context: Context, intent: Intent, isBack: Boolean) {
        val i: Intent
        if (isBack) {
            // Bring the already running party activity back to the front
            i = Intent()
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        } else {
            i = intent.cloneFilter()
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        intent.run {
            i.putExtras(this)
            if (getClipData() != null) {
                i.setClipData(ClipData(getClipData()))
            }
        }
        i.setClassName(context, AppKeysDef.getPartySdkActivity())
        context.startActivity(i)
        (context as? Activity)?.apply {
            // Zero for both animation resources shows the switch with no transition.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Unlike the Activity overload, this one runs the task at once on the calling thread, with no
     * login check.
     */
    fun jumpHagoAndExecTask(context: Context, task: Runnable, activityExt: Bundle? = null) {
        MLog.info(TAG, "jumpHagoAndExecTask isPartyActivityShow: %b, pendingTasks.size: %d", isPartyActivityShow(), pendingTasks.size)
        task.run()
    }

    /**
     * A fresh explicit intent carries only activityExt's extras, and the Activity caller needs no
     * new-task flag.
     */
    private fun startHolderActivity(activity: Activity, activityExt: Bundle? = null) {
        val intent = Intent(activity, PartySdkPlaceholderActivity::class.java)
        if (activityExt != null) {
            intent.putExtras(activityExt)
        }

        activity.startActivity(intent)
    }

    private fun startHolderActivityByContext(context: Context, activityExt: Bundle? = null) {
        val intent = Intent(context, PartySdkPlaceholderActivity::class.java)
        if (context !is Activity) {
            // Assigning flags replaces the intent's flags, which are empty for a newly built
            // intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (activityExt != null) {
            intent.putExtras(activityExt)
        }

        context.startActivity(intent)
    }

    internal fun registerActivityNotify() {
        // Repeated calls return here, so each notification id gets the listener only once.
        if (notify != null) {
            return
        }

        notify = INotify { notification ->
            when (notification.id) {
                NotificationDef.N_PARTY_SDK_ACTIVITY_FOREGROUND -> onPartyActivityForeground()
                NotificationDef.N_PARTY_SDK_ACTIVITY_BACKGROUND -> onPartyActivityBackground()
            }
        }
        NotificationCenter.getGlobalInstance().register(NotificationDef.N_PARTY_SDK_ACTIVITY_FOREGROUND, notify)
        NotificationCenter.getGlobalInstance().register(NotificationDef.N_PARTY_SDK_ACTIVITY_BACKGROUND, notify)
    }

    internal fun onPartyActivityForeground() {
        MLog.info(TAG, "onPartyActivityForeground pendingTasks.size: %d", pendingTasks.size)

        isPartyActivityResume = true

        checkPendingTask()
    }

    internal fun onPartyActivityBackground() {
        MLog.info(TAG, "onPartyActivityBackground pendingTasks.size: %d", pendingTasks.size)

        isPartyActivityResume = false
    }

    /**
     * Each task is posted for a later main-thread pass rather than run here. The list is cleared
     * after the loop, so clearing never happens during iteration.
     */
    private fun checkPendingTask() {
        pendingTasks.forEach {
            YYTaskExecutor.postToMainThread(it)
        }

        pendingTasks.clear()
    }

    /**
     * Returns true only if the last notification was foreground and PartySdkActivityProxy reports
     * a valid top holder activity. For example, a foreground flag with no valid holder yields
     * false.
     */
    fun isPartyActivityShow(): Boolean {
        return isPartyActivityResume && PartySdkActivityProxy.isTopHolderActivityValid()
    }
}

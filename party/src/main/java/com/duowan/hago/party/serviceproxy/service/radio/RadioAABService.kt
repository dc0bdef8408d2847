/*
 * Tracks whether the two app bundles needed for radio are installed, and moves the module state
 * from downloading through a pending engine reset to ready. At construction it reads bundle status
 * and registers a download listener for each missing bundle. Once both bundles are complete, the
 * voice engine is reset, either at once or after the user leaves the current channel. The KVO
 * binding observes the change to ready, then installs the split code and resources and notifies
 * registered callbacks.
 */
package com.duowan.hago.party.serviceproxy.service.radio

import com.yy.appbase.aab.HPAABDefine
import com.yy.appbase.aab.HagoAABundle
import com.yy.appbase.aab.IAABService
import com.yy.appbase.common.CommonCallback
import com.yy.appbase.notify.NotificationIdDef
import com.yy.appbase.radioaab.IRadioAABService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.env.RuntimeContext
import com.yy.base.event.kvo.KvoEventIntent
import com.yy.base.event.kvo.KvoMethodAnnotation
import com.yy.base.event.kvo.helper.KvoBinder
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.framework.core.Environment
import com.yy.framework.core.INotify
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.hiyo.channel.base.IChannelCenterService
import com.yy.hiyo.voice.base.channelvoice.IKtvLiveServiceExtend

class RadioAABService(val environment: Environment) : INotify,
    IRadioAABService {

    val TAG = "radio_aab"
    private val mBinder = KvoBinder(this)
    private val mData by lazy {
        RadioAABModuleData()
    }

    private var bVoiceIsReset = false
    private var bVoiceIsResetIng = false
    private val resetLock = Any()

    private val mListenerList: MutableList<IRadioAABService.IRadioAABLifeCycleCallback> = mutableListOf()

    /**
     * State is set before binding, so the first value is already in place when observation starts;
     * the channel-exit notification is registered afterwards.
     */
    init {
        checkRadioAAB()
        mBinder.singleBindSourceTo(mData)
        // The channel-exit notification is where an engine reset is retried after it was put off
        // because a channel was open.
        NotificationCenter.getGlobalInstance().register(NotificationIdDef.CHANNEL_EXITED, this)
    }

    private fun checkRadioAAB() {
        val iAABService = ServiceManagerProxy.getService(IAABService::class.java)
        val bHagoShow = iAABService.isBundleComplete(HPAABDefine.HAGO_SHOW)
        val bLive = iAABService.isBundleComplete(HPAABDefine.LIVE)
        // Example: if LIVE is complete and HAGO_SHOW is not, the state becomes 1 with a single
        // listener on HAGO_SHOW; if both are missing, two listeners are registered.
        if (bHagoShow && bLive) {
            //两个aab都已安装，则视为ok状态
            mData.mState = 4
        } else {
            mData.mState = 1
            if (!bLive) {
                registerAABListener(HPAABDefine.LIVE)
            }
            if (!bHagoShow) {
                registerAABListener(HPAABDefine.HAGO_SHOW)
            }
        }
    }

    private fun registerAABListener(aabDefine: HPAABDefine) {
        val iAABService = ServiceManagerProxy.getService(IAABService::class.java)
        iAABService.registerBundleLifecycle(aabDefine, object : HagoAABundle.IBundleLifeCycleCallback {
            override fun onBundleDownloadComplete(bundle: HagoAABundle) {
                super.onBundleDownloadComplete(bundle)

                // Each listener fires for one bundle, so both bundles are checked again here. When
                // both were missing, the first completion finds the other still incomplete and
                // does nothing; only the second one moves the state to 2.
                val iAABService = ServiceManagerProxy.getService(IAABService::class.java)
                val bHagoShow = iAABService.isBundleComplete(HPAABDefine.HAGO_SHOW)
                val bLive = iAABService.isBundleComplete(HPAABDefine.LIVE)
                if (bHagoShow && bLive) {
                    mData.mState = 2
                    resetVideo()
                }

            }
        })
    }

    fun resetVideo() {
        val channel = ServiceManagerProxy.getService(IChannelCenterService::class.java).getCurrentChannel()
        // Inside a channel the reset is skipped and the state stays 2, and notify retries it when
        // the channel is exited.
        if (channel == null) {
            //不在频道中，重设视频SDK
            resetVideoService()
        }
    }

    private fun resetVideoService() {
        // One lock guards both flags, here, in the engine's callback and in notify.
        synchronized(resetLock) {
            MLog.info(TAG , "resetVideoService:bVoiceIsReset=$bVoiceIsReset,bVoiceIsResetIng =$bVoiceIsResetIng")
            // The two flags let the reset run at most once: a call made while a reset is in
            // progress, or after one has finished, does nothing.
            if (!bVoiceIsReset) {
                if (!bVoiceIsResetIng) {
                    bVoiceIsResetIng = true
                    ServiceManagerProxy.getService(IKtvLiveServiceExtend::class.java).resetThunderEngine(
                        object : CommonCallback {
                            override fun onFinish() {
                                // Sets the reset flag and state 4 under the lock;
                                // onRadioStateChange then sees a change from 2 to 4 and notifies
                                // the listeners.
                                synchronized(resetLock) {
                                    bVoiceIsReset = true
                                    mData.mState = 4
                                    bVoiceIsResetIng = false
                                }
                            }
                        })
                } else {
                    return
                }
            }
        }
    }

    @KvoMethodAnnotation(name = RadioAABModuleData.KVO_RADIO_STATE, thread = 1, sourceClass = RadioAABModuleData::class
    )
    fun onRadioStateChange(event: KvoEventIntent) {
        (event.newValue<Int>())?.let { newValue ->
            if (newValue == 4) {
                // On reaching 4, split compat is installed for the activity and the application
                // context, and ResourceUtils is switched to a new package context for the app's
                // own package.
                val packageContext = RuntimeContext.sApplicationContext.createPackageContext(RuntimeContext.sApplicationContext.packageName, 0)

                val iAABService = ServiceManagerProxy.getService(IAABService::class.java)
                iAABService.splitCompatInstallActivity(environment.getActivity())
                iAABService.splitCompatInstall(environment.getContext())

                ResourceUtils.setContext(packageContext)
                // Listeners are notified only on a change from 2, that is, after an engine reset.
                // State 4 set directly at construction, when both bundles were already present,
                // notifies no one.
                event.oldValue<Int>()?.let { oldValue ->
                    if (oldValue == 2) {
                        //从状态2切换过来，通知监听者下载完成
                        mListenerList.forEach { callback ->
                            callback.onRadioAABDownloadComplete()
                        }
                    }
                }

            }
        }
    }

    override fun isRadioAABComplete(): Boolean {
        return mData.mState == 4
    }

    override fun getRadioAABStatus(): Int {
        return mData.mState
    }

    override fun registerRadioAABLifecycle(callback: IRadioAABService.IRadioAABLifeCycleCallback) {
        // The list is plain, so a callback added twice is notified twice, and each remove drops
        // only one occurrence.
        mListenerList.add(callback)
    }

    override fun unRegisterRadioAABLifecycle(callback: IRadioAABService.IRadioAABLifeCycleCallback) {
        mListenerList.remove(callback)
    }

    override fun notify(notification: Notification?) {
        if (NotificationIdDef.CHANNEL_EXITED == notification?.id) {
            // resetVideoService takes this same lock again; JVM monitors are reentrant, so the
            // nested acquire does not block.
            synchronized(resetLock) {
                if (!bVoiceIsReset) {
                    //还未倒赠so，但状态为可倒赠
                    if (mData.mState == 2) {
                        resetVideoService()
                    }
                }
            }
        }
    }
}

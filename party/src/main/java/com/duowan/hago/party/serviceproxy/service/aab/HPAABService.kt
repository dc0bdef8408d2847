/*
 * Tracks per-module install state for Android App Bundle features, keeping one lazily created
 * HagoAABundle per HPAABDefine and handing download and split-compat installation to HagoParty's
 * aabSupport. At construction it checks whether the LIVE module is already downloaded and sets its
 * state to 4 if so; otherwise it sets state 1 and registers a download listener. On download
 * success it installs split code into the current activity and context and points ResourceUtils at
 * a new package context. If no channel is current, it then resets the voice engine, whose
 * completion callback moves LIVE to state 4. On download failure LIVE goes to state 0.
 */
package com.duowan.hago.party.serviceproxy.service.aab

import android.content.Context

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.aab.IBundleDownloadListener
import com.yy.appbase.aab.HPAABDefine
import com.yy.appbase.aab.HagoAABundle
import com.yy.appbase.aab.IAABService
import com.yy.appbase.common.CommonCallback
import com.yy.appbase.notify.NotificationIdDef
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.framework.core.Environment
import com.yy.framework.core.INotify
import com.yy.framework.core.Notification
import com.yy.framework.core.NotificationCenter
import com.yy.hiyo.channel.base.IChannelCenterService
import com.yy.hiyo.voice.base.channelvoice.IKtvLiveServiceExtend

/**
 * desc: Hago对应的aab管理类
 *
 */
class HPAABService(val environment: Environment) : IAABService, INotify {
    /**
     * Compares against 4, the same value that checkLiveAABInstall and the engine-reset callback
     * set for LIVE.
     */
    override fun isBundleComplete(aab: HPAABDefine): Boolean {
        return getBundle(aab).mState == 4
    }

    /**
     * Registration goes to the cached instance from getBundle, so a later
     * unRegisterBundleLifecycle with the same define reaches the same bundle object.
     */
    override fun registerBundleLifecycle(
        aab: HPAABDefine,
        iBundleLifeCycleCallback: HagoAABundle.IBundleLifeCycleCallback
    ) {
        getBundle(aab).registerBundleLifecycle(iBundleLifeCycleCallback)
    }

    fun unRegisterBundleLifecycle(
        aab: HPAABDefine,
        iBundleLifeCycleCallback: HagoAABundle.IBundleLifeCycleCallback
    ) {
        getBundle(aab).unRegisterBundleLifecycle(iBundleLifeCycleCallback)
    }

    override fun splitCompatInstallActivity(context: Context) {
        HagoParty.getSupport().aabSupport.splitCompatInstallActivity(context)
    }

    override fun splitCompatInstall(context: Context) {
        HagoParty.getSupport().aabSupport.splitCompatInstall(context)
    }

    val TAG = "hago_aab"
    /**
     * Read and written only through getBundle, which locks on this map itself.
     */
    private val mBundleMap = mutableMapOf<HPAABDefine, HagoAABundle>()
    //Map<type, List<Callback1, Callback2 ...>>
    private val mListenerMap = mutableMapOf<String, List<HagoAABundle.IBundleLifeCycleCallback>>()

    init {
        // Runs during construction, so LIVE already has a state (4 or 1) before any caller can
        // query it.
        checkLiveAABInstall()
        NotificationCenter.getGlobalInstance().register(NotificationIdDef.CHANNEL_EXITED, this)
    }


    private fun checkLiveAABInstall() {
        if (HagoParty.getSupport().aabSupport.isBundleDownload(HPAABDefine.LIVE.aabName)) {
            MLog.info(
                TAG,
                "checkLiveAABInstall=" +
                        HagoParty.getSupport().aabSupport.isBundleDownload(
                            HPAABDefine.LIVE.aabName
                        )
            )

            getBundle(HPAABDefine.LIVE).setState(4)
        } else {
            // State 1 is set before the listener is registered, so queries made while the download
            // is pending see 1.
            getBundle(HPAABDefine.LIVE).setState(1)
            HagoParty.getSupport().aabSupport.registerBundleDownloadListener(
                HPAABDefine.LIVE.aabName,
                object : IBundleDownloadListener {
                    override fun onBundleDownloadSuccess(name: String) {
                        val channel = ServiceManagerProxy.getService(IChannelCenterService::class.java).currentChannel
                        MLog.info(
                            TAG,
                            "onBundleDownloadSuccess=" + name + ",currChannel=" + channel
                        )

                        // The context is created before the split installs below, but
                        // ResourceUtils receives it only after both installs have run.
                        val packageContext = RuntimeContext.sApplicationContext.createPackageContext(
                            RuntimeContext.sApplicationContext.packageName,
                            0
                        )
                        splitCompatInstallActivity(environment.activity)
                        splitCompatInstall(environment.context)
                        ResourceUtils.setContext(packageContext)

                        // LIVE is not moved to state 4 in this listener; that happens only in the
                        // reset callback. When a channel is current, the state stays where it was
                        // until resetVideoService is called.
                        if (channel == null) {
                            resetVideoService()
                        }
                    }

                    override fun onBundleDownloadFail(
                        name: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        MLog.error(
                            TAG,
                            "onBundleDownloadFail=" + name + ",errorCode=" + errorCode + ", errorMsg=" + errorMsg
                        )
                        // No retry or re-registration happens here; the state simply becomes 0.
                        getBundle(HPAABDefine.LIVE).setState(0)
                    }

                })
        }
    }

    /**
     * Set to true only in the engine-reset callback; once it is true, further calls to
     * resetVideoService only log.
     */
    private var bVoiceIsReset = false
    private val resetLock = Any()

    fun resetVideoService() {
        // One lock guards the flag, here, in the engine's callback and in notify.
        synchronized(resetLock) {
            MLog.info(TAG, "resetVideoService:bVoiceIsReset=$bVoiceIsReset")
            if (!bVoiceIsReset) {
                ServiceManagerProxy.getService(IKtvLiveServiceExtend::class.java)
                    .resetThunderEngine(object : CommonCallback {
                        override fun onFinish() {
                            synchronized(resetLock) {
                                bVoiceIsReset = true
                                getBundle(HPAABDefine.LIVE).setState(4)
                            }
                        }
                    })
            }
        }
    }

    fun getBundleState(aab: HPAABDefine): Int {
        return getBundle(aab).mState
    }

    /**
     * Lazily creates the bundle and caches it under the map's lock, so concurrent first calls for
     * the same define get one shared instance. For example, the first getBundle(LIVE) creates the
     * bundle, and every later call returns that object, so states and lifecycle callbacks all land
     * on it.
     */
    private fun getBundle(aab: HPAABDefine): HagoAABundle {
        synchronized(mBundleMap) {
            var bundle = mBundleMap[aab]
            return if (bundle == null) {
                bundle = HagoAABundle(aab)
                mBundleMap[aab] = bundle
                bundle
            } else {
                bundle
            }
        }
    }

    override fun notify(notification: Notification?) {
        if (notification?.id == NotificationIdDef.CHANNEL_EXITED) {
            synchronized(resetLock) {
            }
        }
    }

}

/*
 * Implements the social-platform module for the party build, where most lifecycle hooks are empty
 * and Firebase is deliberately not initialised. init hands the activity to
 * ThirdPartyPlatformHelper along with a PlatformCreator built from the same activity. getAppsFlyer
 * returns a new AppsFlyerCallback on every call. platformShare checks the requested platform
 * against the host's share support list, maps ShareData into a ShareParam, and passes it to the
 * host's share support with a PlatformShareCallback wrapping the caller's callback and data.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.share.ShareParam
import com.duowan.hago.party.api.share.bean.ShareType
import com.duowan.hago.party.moduleproxy.R
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.utils.ResourceUtils
import com.yy.base.utils.ToastUtils
import com.yy.socialplatformbase.ThirdPartyPlatformHelper
import com.yy.socialplatformbase.callback.IAppsFlyer
import com.yy.socialplatformbase.callback.IShareCallBack
import com.yy.socialplatformbase.callback.ISocialPlatformModule
import com.yy.socialplatformbase.callback.ISocialPlatformModuleCallback
import com.yy.socialplatformbase.data.ShareData
import com.yy.socialplatformbase.platform.IPlatformInterceptor

/**
 * Desc: 第三方平台统一管理类
 */
class HPSocialPlatformModuleLoader:ISocialPlatformModule {
    val TAG = "HPSocialPlatformModuleLoader"
    override fun initFireBase(mContext: Context?) {
        //hago 不初始化
        MLog.debug(TAG, "initFireBase SDK 不初始化")
    }

    override fun preInitSdk() {

    }

    override fun onAppDestroy() {

    }

    override fun setInterceptor(interceptor: IPlatformInterceptor?) {

    }

    /**
     * 初始化第三方平台
     *
     * @param activity
     * @param callback 模块回调
     */
    override fun init(activity: Activity?, callback: ISocialPlatformModuleCallback?) {
        // The callback argument is ignored; only the activity reaches the helper and the creator.
        ThirdPartyPlatformHelper.init(activity, PlatformCreator(activity))
    }

    override fun isInAdsProcess(application: Application?) {

    }

    override fun onActivityCreate() {

    }

    override fun getAppsFlyer(): IAppsFlyer {
        return AppsFlyerCallback()
    }

    override fun initAudienceNetwork() {

    }

    override fun platformShare(platformId: Int, callBack: IShareCallBack?, data: ShareData) {
        val supportShareList = HagoParty.getSupport()?.shareSupport?.shareSupportList
        // With no support object or no share list, this returns without invoking callBack, so the
        // caller gets no success or error signal.
        supportShareList?:run { return }
        MLog.info(TAG, "platformShare supportShareList: %s", supportShareList)

        var isSupport = false
        // Any entry whose value equals platformId marks the platform supported, and the loop keeps
        // scanning after a match; e.g. platformId 3 against values [1, 3] passes.
        for (it in supportShareList) {
            if (it.value == platformId) {
                isSupport = true
            }
        }
        if (!isSupport) { // 当前平台不在app支持列表中
            ToastUtils.showToast(RuntimeContext.sApplicationContext, ResourceUtils.getString(R.string.platform_not_support), Toast.LENGTH_SHORT)
            // An unsupported platform gets a toast plus onShareError carrying the id, and the
            // method stops before any ShareParam is built.
            callBack?.onShareError(data, IllegalAccessException("platformI=$platformId not support"))
            return
        }

        val shareParam = ShareParam()
        var shareType = ShareType.getEnumType(data.type)
        // An unrecognised data.type falls back to a plain text share.
        if (shareType == null) {
            shareType = ShareType.TEXT
        }
        shareParam.type = shareType
        shareParam.imagePath = data.imgPath
        shareParam.platform = platformId
        shareParam.text = data.text
        shareParam.title = data.title
        shareParam.gotoUrl = data.gotoUrl

        MLog.debug(TAG, "share ShareData=$data,param =$shareParam")
        // getSupport is read again here, so if it has become null since the check, the share is
        // dropped without a callback.
        HagoParty.getSupport()?.shareSupport?.share(shareParam, PlatformShareCallback(callBack, data))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}

/*
 * Serves as the social platform module for the party build, where nearly every lifecycle, SDK and
 * tracking hook is empty. init hands ThirdPartyPlatformHelper a PlatformCreator built from this
 * loader and the activity. platformShare checks the platform id against the party share support's
 * list, then turns a ShareData request into a ShareParam for that support.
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
import com.yy.socialplatformbase.callback.IShareCallBack
import com.yy.socialplatformbase.callback.ISocialPlatformModule
import com.yy.socialplatformbase.callback.ISocialPlatformModuleCallback
import com.yy.socialplatformbase.callback.IThirdTrackHandler
import com.yy.socialplatformbase.data.ShareData
import com.yy.socialplatformbase.platform.IPlatformInterceptor

class HPSocialPlatformModuleLoader : ISocialPlatformModule {
    override fun preInitSdk() {
    }

    override fun init(activity: Activity?, callback: ISocialPlatformModuleCallback?) {
        // The callback argument is not passed on; only the activity and this loader reach the
        // helper.
        ThirdPartyPlatformHelper.init(activity, PlatformCreator(this, activity))
    }

    override fun onAppDestroy() {
    }

    override fun onActivityCreate() {
    }

    override fun setInterceptor(interceptor: IPlatformInterceptor?) {
    }

    override fun initAudienceNetwork() {
    }

    override fun isInAdsProcess(application: Application?) {
    }

    override fun fbSdkInitialize(application: Application?) {
    }

    override fun getThirdTrackHandler(): IThirdTrackHandler {
        // A fresh handler is created on each call, and all of its methods are empty, so init,
        // events, purchases, tokens and tracking starts are dropped.
        return object : IThirdTrackHandler {
            override fun init(
                application: Application,
                userId: String?,
                mediaSource: String?,
                callback: IThirdTrackHandler.IInitCallback?
            ) {

            }

            override fun trackEvent(type: Int, event: String, parameter: Map<String, Any>?) {
            }

            override fun trackAfPurchase(
                event: String,
                orderId: String,
                amount: Double,
                currency: String
            ) {
            }

            override fun bindFirebaseToken(token: String?) {
            }

            override fun startTracking(context: Context) {

            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
    /**
     * Log tag for the platformShare messages below.
     */
    val TAG = "HPSocialPlatformModuleLoader"
    /**
     * Shares through the party share support, but only when platformId matches a value in its
     * supported list; otherwise the user sees a toast and callBack gets onShareError.
     */
    fun platformShare(platformId: Int, callBack: IShareCallBack?, data: ShareData) {
        var supportShareList = HagoParty.getSupport().getShareSupport().getShareSupportList()
        MLog.info(TAG, "platformShare supportShareList: %s", supportShareList)
        var isSupport = false
        // return@supportShare only leaves the current lambda call, so iteration continues over the
        // remaining entries. The result is still correct because isSupport is only ever set to
        // true. With values 1 and 3 and platformId 3, isSupport ends true; an empty list leaves it
        // false.
        supportShareList.forEach supportShare@{
            if (it.getValue() == platformId) {
                isSupport = true
                return@supportShare
            }
        }
        if (!isSupport) {
            ToastUtils.showToast(
                RuntimeContext.sApplicationContext,
                ResourceUtils.getString(R.string.platform_not_support),
                Toast.LENGTH_SHORT
            )
            // With a null callBack the toast is the only signal of the failure.
            if (callBack != null) {
                callBack.onShareError(
                    data,
                    IllegalAccessException("platformI=$platformId not support")
                )
            }
            return
        }
        var shareParam = ShareParam()
        // When getEnumType returns null for data.type, the share falls back to TEXT instead of
        // being rejected.
        var shareType = ShareType.getEnumType(data.type)
        if (shareType == null) {
            shareType = ShareType.TEXT
        }
        shareParam.type = shareType
        shareParam.imagePath = data.imgPath
        // platformId is copied as is; it has already passed the support check above.
        shareParam.platform = platformId
        shareParam.text = data.text
        shareParam.title = data.title
        shareParam.gotoUrl = data.gotoUrl
        shareParam.isHagoShare = data.isHagoPartyShare
        MLog.debug(TAG,"share ShareData=${data},param =${shareParam}")
        // Unlike the unsupported path, success or failure here is not reported directly; callBack
        // and data are handed to PlatformShareCallback along with the request.
        HagoParty.getSupport()
            .getShareSupport()
            .share(shareParam, PlatformShareCallback(callBack, data))
    }
}

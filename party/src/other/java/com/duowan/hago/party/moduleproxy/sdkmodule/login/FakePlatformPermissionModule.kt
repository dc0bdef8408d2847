/*
 * Fills the platform permission module slot with a module that does nothing: the Facebook, Zalo
 * and contact bind, auth, upload and permission calls neither act nor invoke their callbacks,
 * queries return empty results, and the Int-returning permission calls return 0. It holds only the
 * module data passed to the BizModule base.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.login

import android.app.Activity
import com.yy.appbase.http.INetRespCallback
import com.yy.appbase.kvo.FindFriend
import com.yy.appbase.kvo.moduledata.PlatformPermissionModuleData
import com.yy.appbase.kvomodule.BizModule
import com.yy.appbase.kvomodule.callback.ILoadFindFriendsData
import com.yy.appbase.kvomodule.module.PlatformPermissionModule
import com.yy.appbase.service.callback.ICheckNeedUpload
import com.yy.appbase.service.model.NetCheckUpload
import com.yy.socialplatformbase.callback.IGetFirendListCallBack
import com.yy.socialplatformbase.data.UserBaseInfo

class FakePlatformPermissionModule(
        data: PlatformPermissionModuleData
) : BizModule<PlatformPermissionModuleData>(data), PlatformPermissionModule  {

    override fun bindFacebook(callback: Any?) {
    }

    override fun authFacebook(callBack: Any?) {
    }

    /**
     * The callback is never called, so a caller waiting on it gets no reply; only the empty return
     * value arrives.
     */
    override fun getFacebookFriendList(callback: IGetFirendListCallBack?): List<UserBaseInfo> {
        return arrayListOf()
    }

    override fun uploadContacts() {
    }

    override fun locationPermission(aty: Activity?): Int {
        return 0
    }

    override fun getFacebookUserId(): String {
        return ""
    }

    /**
     * The callback is never invoked, so any wait on it never ends.
     */
    override fun checkUploadContacts(callback: ICheckNeedUpload?) {
    }

    override fun bindZalo(callback: Any?) {
    }

    override fun checkUploadFb(checkUploadINetRespCallback: INetRespCallback<NetCheckUpload>?) {
    }

    override fun contactPermission(aty: Activity?, permissionState: Int) {
    }

    override fun zaloPermission(permissionState: Int): Int {
        return 0
    }

    override fun checkUploadZalo(checkUploadINetRespCallback: INetRespCallback<NetCheckUpload>?) {
    }

    override fun notifyZaloLogin() {
    }

    override fun facebookPermission(permissionState: Int): Int {
        return 0
    }

    /**
     * The limit is ignored, and the result is a fresh empty list on every call.
     */
    override fun loadFriendsData(ctx: Any?, limit: Int, mCallback: ILoadFindFriendsData?): List<FindFriend> {
        return arrayListOf()
    }

    override fun uploadFacebookFriendList() {
    }
}

/*
 * Implements PlatformPermissionModule on top of BizModule, which holds the given
 * PlatformPermissionModuleData, without doing any platform work. Permission queries return 0, the
 * Facebook user id is an empty string, and friend loaders return new empty lists. The upload,
 * bind, auth and notify calls do nothing. Callbacks passed in are never called, so a caller that
 * waits on one gets no reply.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.login

import android.app.Activity

import com.yy.appbase.common.DataCallback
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

class FakePlatformPermissionModule(data: PlatformPermissionModuleData) : BizModule<PlatformPermissionModuleData>(data), PlatformPermissionModule {

    override fun checkUploadZalo(checkUploadINetRespCallback: INetRespCallback<NetCheckUpload>?) {

    }

    /**
     * Returns 0 whatever the activity is, null included, and asks the user for nothing.
     */
    override fun locationPermission(aty: Activity?): Int {
        return 0
    }

    override fun authFacebook(callBack: Any?) {

    }

    override fun bindFacebook(callback: Any?) {

    }

    /**
     * Returns 0 for any permissionState, the same answer facebookPermission gives.
     */
    override fun zaloPermission(permissionState: Int): Int {
        return 0
    }

    override fun zaloPermission(permissionState: Int, callback: DataCallback<Boolean>?) {
        TODO("Not yet implemented")
    }

    /**
     * Always the empty string, because no Facebook session is read.
     */
    override fun getFacebookUserId(): String {
        return ""
    }

    override fun uploadContacts() {

    }

    override fun contactPermission(aty: Activity?, permissionState: Int) {

    }

    override fun contactPermission(aty: Activity?, permissionState: Int, callback: DataCallback<Boolean>?) {
        TODO("Not yet implemented")
    }

    /**
     * The callback is ignored, and a new empty list is built on each call, so callers may add to
     * it without affecting later results.
     */
    override fun getFacebookFriendList(callback: IGetFirendListCallBack?): MutableList<UserBaseInfo> {
        return mutableListOf()
    }

    /**
     * ctx, limit and mCallback are ignored; limit 20 or 0 both yield an empty list.
     */
    override fun loadFriendsData(ctx: Any?, limit: Int, mCallback: ILoadFindFriendsData?): MutableList<FindFriend> {
        return mutableListOf()
    }

    override fun facebookPermission(permissionState: Int): Int {
        return 0
    }

    override fun facebookPermission(permissionState: Int, callback: DataCallback<Boolean>?) {

    }

    override fun notifyZaloLogin() {

    }

    override fun bindZalo(callback: Any?) {

    }

    override fun checkUploadContacts(callback: ICheckNeedUpload?) {

    }

    override fun checkUploadFb(checkUploadINetRespCallback: INetRespCallback<NetCheckUpload>?) {

    }

    override fun uploadFacebookFriendList() {

    }
}

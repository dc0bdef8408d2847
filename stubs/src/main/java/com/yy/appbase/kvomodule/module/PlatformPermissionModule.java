// Stand-in: the host's platform permission module.
package com.yy.appbase.kvomodule.module;

import android.app.Activity;

import com.yy.appbase.common.DataCallback;
import com.yy.appbase.http.INetRespCallback;
import com.yy.appbase.kvo.FindFriend;
import com.yy.appbase.kvomodule.callback.ILoadFindFriendsData;
import com.yy.appbase.service.callback.ICheckNeedUpload;
import com.yy.appbase.service.model.NetCheckUpload;
import com.yy.socialplatformbase.callback.IGetFirendListCallBack;
import com.yy.socialplatformbase.data.UserBaseInfo;

import java.util.List;

public interface PlatformPermissionModule {
    void checkUploadZalo(INetRespCallback<NetCheckUpload> callback);

    int locationPermission(Activity aty);

    void authFacebook(Object callBack);

    void bindFacebook(Object callback);

    int zaloPermission(int permissionState);

    void zaloPermission(int permissionState, DataCallback<Boolean> callback);

    String getFacebookUserId();

    void uploadContacts();

    void contactPermission(Activity aty, int permissionState);

    void contactPermission(Activity aty, int permissionState, DataCallback<Boolean> callback);

    List<UserBaseInfo> getFacebookFriendList(IGetFirendListCallBack callback);

    List<FindFriend> loadFriendsData(Object ctx, int limit, ILoadFindFriendsData callback);

    int facebookPermission(int permissionState);

    void facebookPermission(int permissionState, DataCallback<Boolean> callback);

    void notifyZaloLogin();

    void bindZalo(Object callback);

    void checkUploadContacts(ICheckNeedUpload callback);

    void checkUploadFb(INetRespCallback<NetCheckUpload> callback);

    void uploadFacebookFriendList();
}

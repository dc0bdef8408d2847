// Stand-in: the host's user profile service.
package com.yy.appbase.service;

import com.yy.appbase.service.callback.OnProfileListCallback;
import com.yy.appbase.service.callback.OnProfileSingleCallback;
import com.yy.appbase.data.UserInfoBean;

public interface IUserInfoService {
    void getUserInfo(long uid, OnProfileListCallback callback);

    void uploadUserInfo(UserInfoBean userInfo, OnProfileSingleCallback callback);
}

// Stand-in: the host's profile server: profiles by uid, as stored.
package com.yy.appbase.service;

import com.yy.appbase.data.UserInfoBean;
import com.yy.appbase.service.callback.OnProfileListCallback;
import com.yy.appbase.service.callback.OnProfileSingleCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoService implements IUserInfoService {
    private final Map<Long, UserInfoBean> mProfiles = new HashMap<>();
    private final List<Long> mUploads = new ArrayList<>();

    @Override
    public void getUserInfo(long uid, OnProfileListCallback callback) {
        UserInfoBean bean = mProfiles.get(uid);
        if (bean == null) {
            callback.onResponseError(404, "no profile for " + uid, null);
        } else {
            callback.onUISuccess(new ArrayList<>(Collections.singletonList(bean)));
        }
    }

    @Override
    public void uploadUserInfo(UserInfoBean userInfo, OnProfileSingleCallback callback) {
        mProfiles.put(userInfo.uid, userInfo);
        mUploads.add(userInfo.uid);
        if (callback != null) {
            callback.onUISuccess(userInfo);
        }
    }

    /** The uids whose profiles were uploaded, in order. */
    public List<Long> getUploads() {
        return mUploads;
    }
}

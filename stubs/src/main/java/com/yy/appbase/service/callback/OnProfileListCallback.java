// Stand-in: the host's profile list callback.
package com.yy.appbase.service.callback;

import com.yy.appbase.data.UserInfoBean;

import java.util.List;

import okhttp3.Call;

public interface OnProfileListCallback {
    void onError(Call call, Exception e, int id);

    void onResponseError(int id, String message, String response);

    void onUISuccess(List<UserInfoBean> userInfoList);
}

// Stand-in: the host's single profile callback.
package com.yy.appbase.service.callback;

import com.yy.appbase.data.UserInfoBean;

import okhttp3.Call;

public interface OnProfileSingleCallback {
    void onError(Call call, Exception e, int id);

    void onResponseError(int id, String message, String response);

    void onUISuccess(UserInfoBean userInfo);
}

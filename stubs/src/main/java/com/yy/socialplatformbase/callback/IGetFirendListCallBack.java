// Stand-in: the host's friend list callback.
package com.yy.socialplatformbase.callback;

import com.yy.socialplatformbase.data.UserBaseInfo;

import java.util.List;

public interface IGetFirendListCallBack {
    void onResult(List<UserBaseInfo> friends);
}

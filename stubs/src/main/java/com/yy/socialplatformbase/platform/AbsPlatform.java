// Stand-in: the host's share platform.
package com.yy.socialplatformbase.platform;

import com.yy.socialplatformbase.callback.IShareCallBack;
import com.yy.socialplatformbase.data.ShareData;

public abstract class AbsPlatform {
    private final int mId;

    protected AbsPlatform(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public abstract void share(ShareData data, IShareCallBack callBack);
}

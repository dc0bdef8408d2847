// Stand-in: the host's share platform.
package com.yy.socialplatformbase.platform;

import com.yy.socialplatformbase.callback.IShareCallBack;
import com.yy.socialplatformbase.data.ShareData;

public abstract class AbsPlatform {
    protected AbsPlatform(int id) {
    }

    public abstract void share(ShareData data, IShareCallBack callBack);
}

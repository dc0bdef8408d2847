// Stand-in: the host's completion callback.
package com.yy.appbase.common;

public interface CommonCallback {
    void onFinish();
}

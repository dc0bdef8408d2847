// Stand-in: the host's friend list callback.
package com.yy.socialplatformbase.callback;

public interface IGetFirendListCallBack {
}

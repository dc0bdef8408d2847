// Stand-in: the host's operation callback.
package com.yy.hiyo.channel.base.service;

public interface IOperationCallback {
    void onFail(long code);
}

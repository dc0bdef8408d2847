// Stand-in: the host's mini list view callback.
package com.yy.hiyo.mixmodule.base.minilist;

public interface IMiniListCallBack {
    void onClick(int id);
}

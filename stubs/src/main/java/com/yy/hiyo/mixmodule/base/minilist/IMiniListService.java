// Stand-in: the host's mini list.
package com.yy.hiyo.mixmodule.base.minilist;

public interface IMiniListService {
    void addView(int id, IMiniListCallBack listener);

    void removeView(int id);

    void onChangeModel(boolean isMini);
}

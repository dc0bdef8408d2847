// Stand-in: the host's mini list: keeps up to its limit of views.
package com.yy.hiyo.mixmodule.minilist;

import com.yy.framework.core.Environment;
import com.yy.hiyo.mixmodule.base.minilist.IMiniListCallBack;
import com.yy.hiyo.mixmodule.base.minilist.IMiniListService;

import java.util.LinkedHashMap;
import java.util.Map;

public class MiniListServiceImp implements IMiniListService {
    private final Environment mEnv;
    private final int mMaxCount;
    private final Map<Integer, IMiniListCallBack> mViews = new LinkedHashMap<>();
    private boolean mMini;

    public MiniListServiceImp(Environment env, int maxCount) {
        mEnv = env;
        mMaxCount = maxCount;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public Map<Integer, IMiniListCallBack> getViews() {
        return mViews;
    }

    @Override
    public void addView(int id, IMiniListCallBack listener) {
        if (mViews.size() < mMaxCount) {
            mViews.put(id, listener);
        }
    }

    @Override
    public void removeView(int id) {
        mViews.remove(id);
    }

    @Override
    public void onChangeModel(boolean isMini) {
        mMini = isMini;
    }
}

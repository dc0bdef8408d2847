// Stand-in: the host's extra view layer: keeps the views added to it.
package com.yy.hiyo.mixmodule.extlayer;

import android.view.View;

import com.yy.appbase.extlayer.IExtViewService;
import com.yy.framework.core.Environment;

import java.util.ArrayList;
import java.util.List;

public class ExtViewService implements IExtViewService {
    private final Environment mEnv;
    private final List<View> mViews = new ArrayList<>();

    public ExtViewService(Environment env) {
        mEnv = env;
    }

    public Environment getEnvironment() {
        return mEnv;
    }

    @Override
    public void addExtView(View view) {
        mViews.add(view);
    }
}

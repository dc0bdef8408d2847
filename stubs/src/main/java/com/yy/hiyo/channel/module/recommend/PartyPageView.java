// Stand-in: the host's party list page (a plain view, not rebuilt): keeps its tab state; a refresh completes at once.
package com.yy.hiyo.channel.module.recommend;

import android.content.Context;
import android.widget.FrameLayout;

import com.yy.hiyo.channel.module.recommend.base.ITabListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PartyPageView extends FrameLayout implements ITabListener {
    private boolean mSelected;
    private int mRefreshes;
    private Function0<Unit> mComplete;

    public PartyPageView(Context context) {
        super(context);
    }

    @Override
    public void onTabSelected() {
        mSelected = true;
    }

    @Override
    public void onTabHide() {
        mSelected = false;
    }

    @Override
    public void refresh() {
        mRefreshes++;
        if (mComplete != null) {
            mComplete.invoke();
        }
    }

    @Override
    public void setOnRefreshCompleteListener(Function0<Unit> complete) {
        mComplete = complete;
    }

    public boolean isTabSelected() {
        return mSelected;
    }

    public int getRefreshCount() {
        return mRefreshes;
    }
}

// Stand-in: the host's channel views: party pages, and the one party click listener.
package com.yy.hiyo.channel.module.recommend;

import android.content.Context;
import android.view.View;

import com.yy.hiyo.channel.module.recommend.base.IChannelViewService;
import com.yy.hiyo.channel.module.recommend.base.OnPartyClickListener;

public class ChannelViewService implements IChannelViewService {
    private OnPartyClickListener mListener;

    @Override
    public View createPartyPage(Context context) {
        return new PartyPageView(context);
    }

    @Override
    public void setOnPartyClickListener(OnPartyClickListener listener) {
        mListener = listener;
    }

    public OnPartyClickListener getOnPartyClickListener() {
        return mListener;
    }
}

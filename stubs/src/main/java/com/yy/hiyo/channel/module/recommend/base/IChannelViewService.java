// Stand-in: the host's channel views.
package com.yy.hiyo.channel.module.recommend.base;

import android.content.Context;
import android.view.View;

public interface IChannelViewService {
    /** The host's party list page; it is an ITabListener. */
    View createPartyPage(Context context);

    void setOnPartyClickListener(OnPartyClickListener listener);
}

// Stand-in: the host's party page click listener.
package com.yy.hiyo.channel.module.recommend.base;

import android.os.Message;

public interface OnPartyClickListener {
    void onClick(Message msg);

    void onClick(Runnable runnable);
}

// Stand-in: the host's loop-mic presenter.
package com.yy.hiyo.channel.cbase.module.lunmic;

import androidx.lifecycle.ViewModel;

public abstract class ILunMicPresenter<PAGE, CONTEXT> extends ViewModel {
    public abstract boolean isCurrentUserNextAnchor();

    public abstract boolean isLoopMicRoom();

    public abstract boolean isAnchorNotInSeat();
}

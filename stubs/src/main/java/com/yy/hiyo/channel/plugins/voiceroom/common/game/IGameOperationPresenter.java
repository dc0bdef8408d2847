// Stand-in: the host's room game operation presenter.
package com.yy.hiyo.channel.plugins.voiceroom.common.game;

import androidx.lifecycle.ViewModel;

public abstract class IGameOperationPresenter extends ViewModel {
    public abstract void setFamilyParty(boolean visible, String avatar);
}

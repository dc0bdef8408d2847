// Stand-in: the host's multi-video module presenter.
package com.yy.hiyo.channel.cbase.module.multivideo;

import androidx.lifecycle.ViewModel;

import com.yy.hiyo.channel.base.service.IOperationCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class IMultiVideoModulePresenter<PAGE, CONTEXT> extends ViewModel {
    public abstract void switchKtv(boolean isOpen);

    public abstract boolean switchCamera();

    public abstract void lockSeat(boolean isLock);

    public abstract void setVideo(int index, long uid, boolean turnOn, boolean myself, IOperationCallback callback);

    public abstract void showLightPanel();

    public abstract boolean enableLightEffect();

    public abstract void requestLightList();

    public abstract void getKtvConfig(Function0<Unit> callback);

    public abstract void showMaskPanel();
}

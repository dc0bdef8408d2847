// Stand-in: the host's radio room presenter.
package com.yy.hiyo.channel.cbase.module.radio;

import androidx.lifecycle.ViewModel;

import com.yy.appbase.callback.ICommonCallback;
import com.yy.appbase.common.Callback;
import com.yy.hiyo.channel.cbase.module.radio.mask.IMaskCallback;

public abstract class IRadioModulePresenter<PAGE, CONTEXT> extends ViewModel {
    public abstract boolean isLinkMic();

    public abstract boolean isAudienceLinkMic();

    public abstract boolean isPkLinkMic();

    public abstract void checkLiveConfig(Callback<Integer> callback);

    public abstract void switchCamera();

    public abstract void switchKtv(boolean isOpen);

    public abstract void getRadioConfigCache(ICommonCallback<RadioConfigBean> callback);

    public abstract boolean isFrontCamera();

    public abstract void prepareRecord();

    public abstract void switchVideo(boolean isOpen);

    public abstract void showCloseVideoDialog();

    public abstract void showPkCloseVideoDialog();

    public abstract void openPk();

    public abstract int getCurrentLinkMicType();

    public abstract boolean isLinkMicAudience();

    public abstract void openCameraMirror();

    public abstract void onMaskToolsClick();

    public abstract void initMaskPresenter(IMaskCallback listener);

    public abstract void clickDebugBtn(boolean isAnchor);

    public abstract void showBeautyPanel();

    public abstract void changeSdStartLiveTip(boolean isShow);

    public abstract void showAudioEffectPanel();

    public abstract void showStickerListPanel();
}

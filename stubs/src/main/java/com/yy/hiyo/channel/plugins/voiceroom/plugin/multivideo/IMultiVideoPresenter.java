// Stand-in: the host's multi-video room presenter.
package com.yy.hiyo.channel.plugins.voiceroom.plugin.multivideo;

import androidx.lifecycle.ViewModel;

public abstract class IMultiVideoPresenter extends ViewModel {
}

// Stand-in: the host's plugin lifecycle listener.
package com.yy.hiyo.channel.cbase.module;

import androidx.lifecycle.ViewModel;

import com.yy.hiyo.channel.cbase.AbsPage;
import com.yy.hiyo.channel.cbase.AbsPlugin;
import com.yy.hiyo.channel.cbase.context.IChannelPageContext;

import java.util.Collections;
import java.util.Map;

public interface IPluginLifecycle {
    default void onPluginInit(AbsPlugin<?, ?> plugin) {
    }

    default <PAGE extends AbsPage, CONTEXT extends IChannelPageContext<PAGE>> void onInitPresenter(
            AbsPlugin<?, ?> plugin, PAGE page, CONTEXT mvpContext) {
    }

    default void onDestroy(AbsPlugin<?, ?> plugin) {
    }

    /** Presenter classes asked for, mapped to the classes to build instead. */
    default Map<Class<? extends ViewModel>, Class<? extends ViewModel>> createPresenterClassInterceptor(AbsPlugin<?, ?> plugin) {
        return Collections.emptyMap();
    }
}

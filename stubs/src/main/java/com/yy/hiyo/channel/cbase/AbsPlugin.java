// Stand-in: the host's room plugin: keeps its lifecycle listeners and builds presenters through their interceptor maps.
package com.yy.hiyo.channel.cbase;

import androidx.lifecycle.ViewModel;

import com.yy.hiyo.channel.cbase.context.IChannelPageContext;
import com.yy.hiyo.channel.cbase.module.IPluginLifecycle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbsPlugin<PAGE extends AbsPage, CONTEXT extends IChannelPageContext<PAGE>> {
    private final List<IPluginLifecycle> mLifecycles = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, ViewModel> mPresenters = new HashMap<>();
    private final PAGE mPage;
    private final CONTEXT mContext;

    public AbsPlugin(PAGE page, CONTEXT context) {
        mPage = page;
        mContext = context;
    }

    public void addPluginLifecycle(IPluginLifecycle lifecycle) {
        if (!mLifecycles.contains(lifecycle)) {
            mLifecycles.add(lifecycle);
        }
    }

    public List<IPluginLifecycle> getPluginLifecycles() {
        return mLifecycles;
    }

    public void init() {
        for (IPluginLifecycle l : mLifecycles) {
            l.onPluginInit(this);
        }
        for (IPluginLifecycle l : mLifecycles) {
            l.onInitPresenter(this, mPage, mContext);
        }
    }

    /** The presenter for that class: built once, as the class a lifecycle maps it to, or as asked. */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> ViewModel getPresenter(Class<T> cls) {
        ViewModel presenter = mPresenters.get(cls);
        if (presenter == null) {
            Class<? extends ViewModel> target = cls;
            for (IPluginLifecycle l : mLifecycles) {
                Class<? extends ViewModel> mapped = l.createPresenterClassInterceptor(this).get(cls);
                if (mapped != null) {
                    target = mapped;
                    break;
                }
            }
            try {
                presenter = target.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build presenter " + target, e);
            }
            mPresenters.put(cls, presenter);
        }
        return presenter;
    }

    public void destroy() {
        for (IPluginLifecycle l : mLifecycles) {
            l.onDestroy(this);
        }
        mPresenters.clear();
    }
}

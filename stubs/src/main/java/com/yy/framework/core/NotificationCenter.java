// Stand-in: the host framework's notification center: listeners registered per id, notified in order.
package com.yy.framework.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationCenter {
    private static volatile NotificationCenter sGlobal = new NotificationCenter();

    private final Map<Integer, List<INotify>> mListeners = new ConcurrentHashMap<>();
    private volatile boolean mInited;

    public static NotificationCenter getGlobalInstance() {
        return sGlobal;
    }

    /** The host's boot: a new process starts with a new, initialised center. */
    public static void initGlobal() {
        sGlobal = new NotificationCenter();
        sGlobal.mInited = true;
    }

    public boolean isInited() {
        return mInited;
    }

    public void register(int id, INotify listener) {
        List<INotify> list = mListeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public void notify(Notification notification) {
        List<INotify> list = mListeners.get(notification.id);
        if (list == null) {
            return;
        }
        for (INotify listener : new ArrayList<>(list)) {
            listener.notify(notification);
        }
    }
}

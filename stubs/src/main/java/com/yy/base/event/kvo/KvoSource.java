// Stand-in: the host's KVO source: setValue changes an annotated field and tells its observers.
package com.yy.base.event.kvo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class KvoSource {
    public interface IObserver {
        void onChange(KvoEventIntent event);
    }

    private final List<IObserver> mObservers = new CopyOnWriteArrayList<>();

    public void addObserver(IObserver observer) {
        mObservers.add(observer);
    }

    public void removeObserver(IObserver observer) {
        mObservers.remove(observer);
    }

    private Field field(String name) {
        for (Class<?> c = getClass(); c != null && c != KvoSource.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                KvoFieldAnnotation a = f.getAnnotation(KvoFieldAnnotation.class);
                if (a != null && a.name().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("no kvo field " + name);
    }

    public Object getValue(String name) {
        try {
            return field(name).get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field named by its annotation; observers hear of a change, not of the same value. */
    public void setValue(String name, Object value) {
        Object old;
        try {
            Field f = field(name);
            old = f.get(this);
            f.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (!Objects.equals(old, value)) {
            KvoEventIntent event = new KvoEventIntent(this, name, old, value);
            for (IObserver observer : mObservers) {
                observer.onChange(event);
            }
        }
    }
}

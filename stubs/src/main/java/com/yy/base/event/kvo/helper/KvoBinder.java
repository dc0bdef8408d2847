// Stand-in: the host's KVO binder: calls the target's annotated methods once on binding and on each change.
package com.yy.base.event.kvo.helper;

import android.os.Handler;
import android.os.Looper;

import com.yy.base.event.kvo.KvoEventIntent;
import com.yy.base.event.kvo.KvoMethodAnnotation;
import com.yy.base.event.kvo.KvoSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KvoBinder {
    private final Object mTarget;
    private KvoSource mSource;
    private KvoSource.IObserver mObserver;

    public KvoBinder(Object target) {
        mTarget = target;
    }

    public void singleBindSourceTo(KvoSource source) {
        unbind();
        mSource = source;
        mObserver = event -> dispatch(event);
        source.addObserver(mObserver);
        for (Method m : mTarget.getClass().getDeclaredMethods()) {
            KvoMethodAnnotation a = m.getAnnotation(KvoMethodAnnotation.class);
            if (a != null && a.sourceClass().isInstance(source)) {
                dispatch(new KvoEventIntent(source, a.name(), null, source.getValue(a.name())));
            }
        }
    }

    public void unbind() {
        if (mSource != null) {
            mSource.removeObserver(mObserver);
            mSource = null;
        }
    }

    private void dispatch(KvoEventIntent event) {
        for (Method m : mTarget.getClass().getDeclaredMethods()) {
            KvoMethodAnnotation a = m.getAnnotation(KvoMethodAnnotation.class);
            if (a == null || !a.name().equals(event.name) || !a.sourceClass().isInstance(event.source)) {
                continue;
            }
            Runnable call = () -> {
                try {
                    m.setAccessible(true);
                    m.invoke(mTarget, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            };
            if (a.thread() == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(call);
            } else {
                call.run();
            }
        }
    }
}

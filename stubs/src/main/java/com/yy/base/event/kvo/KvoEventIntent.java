// Stand-in: the host's KVO change event.
package com.yy.base.event.kvo;

public class KvoEventIntent {
    public final KvoSource source;
    public final String name;
    private final Object mOld;
    private final Object mNew;

    public KvoEventIntent(KvoSource source, String name, Object oldValue, Object newValue) {
        this.source = source;
        this.name = name;
        mOld = oldValue;
        mNew = newValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T oldValue() {
        return (T) mOld;
    }

    @SuppressWarnings("unchecked")
    public <T> T newValue() {
        return (T) mNew;
    }
}

// Stand-in: the host framework's notification: an id with a body and an extra object.
package com.yy.framework.core;

public class Notification {
    public final int id;
    public final Object body;
    public Object extObj;

    public Notification(int id, Object body) {
        this.id = id;
        this.body = body;
    }

    public static Notification obtain(int id) {
        return new Notification(id, null);
    }

    public static Notification obtain(int id, Object body) {
        return new Notification(id, body);
    }
}

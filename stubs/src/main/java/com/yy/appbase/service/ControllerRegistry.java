// Stand-in: the host's controller registry: creates each controller on its first message or notification and routes both to it.
package com.yy.appbase.service;

import android.os.Message;

import com.yy.appbase.core.DefaultController;
import com.yy.framework.core.Environment;
import com.yy.framework.core.MsgDispatcher;
import com.yy.framework.core.NotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControllerRegistry implements IControllerRegistryService, MsgDispatcher.IMessageRouter {
    private final Environment mEnv;
    private final Map<Class<?>, DefaultController> mControllers = new HashMap<>();
    private final Map<Integer, List<Class<?>>> mMessageOwners = new HashMap<>();
    private final Map<Class<?>, IControllerCreator> mCreators = new HashMap<>();

    public ControllerRegistry(Environment env) {
        mEnv = env;
    }

    @Override
    public void registerController(int[] messages, int[] notifications, Class<?> controllerClass, IControllerCreator creator) {
        mCreators.put(controllerClass, creator);
        if (messages != null) {
            for (int id : messages) {
                mMessageOwners.computeIfAbsent(id, k -> new ArrayList<>()).add(controllerClass);
            }
        }
        if (notifications != null) {
            for (int id : notifications) {
                NotificationCenter.getGlobalInstance().register(id, n -> controller(controllerClass).notify(n));
            }
        }
    }

    /** The controller of that class, created on first use; null before it is registered. */
    private DefaultController controller(Class<?> controllerClass) {
        DefaultController controller = mControllers.get(controllerClass);
        if (controller == null && mCreators.containsKey(controllerClass)) {
            controller = mCreators.get(controllerClass).create(mEnv);
            mControllers.put(controllerClass, controller);
        }
        return controller;
    }

    @Override
    public boolean route(Message msg) {
        List<Class<?>> owners = mMessageOwners.get(msg.what);
        if (owners == null) {
            return false;
        }
        for (Class<?> owner : owners) {
            controller(owner).handleMessage(msg);
        }
        return true;
    }
}

// Stand-in: the host's controller registry.
package com.yy.appbase.service;

import com.yy.appbase.core.DefaultController;
import com.yy.framework.core.Environment;

public interface IControllerRegistryService {
    interface IControllerCreator {
        DefaultController create(Environment env);
    }

    /** The controller is created on its first message or notification, then kept. */
    void registerController(int[] messages, int[] notifications, Class<?> controllerClass, IControllerCreator creator);
}

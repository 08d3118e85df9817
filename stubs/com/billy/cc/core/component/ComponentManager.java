package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the CC component bus's ComponentManager (com.billy.cc, not served): the registry of
 * components by name. The bus's build step registers the IComponent classes of every module; here
 * they are named below and created on the first call, which is made as the app starts. A class not
 * in the build is skipped.
 */
class ComponentManager {

    private static final String[] COMPONENT_CLASSES = {
            "com.dalribex.mebikeapp.component.ApiChangeComponent",
            "com.dalribex.mebikeapp.component.AppCommunityComponent",
            "com.dalribex.mebikeapp.component.LoginComponent",
            "com.dalribex.mebikeapp.component.ShareComponent",
            "com.dalribex.mebikeapp.component.SharedBikeComponent",
            "com.dalribex.mebikeapp.component.WebComponent",
            "com.belmera.runningman.component.RunningManComponent",
            "com.dalribex.goodthing.component.GoodthingComponent",
            "com.valtevia.mylibrary.CommunityComponent",
            "com.dalribex.join.JoinComponent",
    };

    private static Map<String, IComponent> components;

    static synchronized IComponent getComponent(String name) {
        if (components == null) {
            components = new HashMap<>();
            for (String className : COMPONENT_CLASSES) {
                Class<?> componentClass;
                try {
                    componentClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                try {
                    IComponent component = (IComponent) componentClass.getDeclaredConstructor().newInstance();
                    components.put(component.getName(), component);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + className, e);
                }
            }
        }
        return components.get(name);
    }
}

// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// routes each event raised by a component to the dispatchers registered for its name.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {
    private record Registration(HandlesEventDispatching dispatcher, String componentName) {
    }

    /** The registrations for each event name, in the order they were made. */
    private static final Map<String, List<Registration>> REGISTRATIONS = new HashMap<>();

    private EventDispatcher() {
    }

    public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        List<Registration> registrations = REGISTRATIONS.computeIfAbsent(eventName, name -> new ArrayList<>());
        Registration registration = new Registration(dispatcher, componentName);
        if (!registrations.contains(registration)) {
            registrations.add(registration);
        }
    }

    public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        List<Registration> registrations = REGISTRATIONS.get(eventName);
        if (registrations != null) {
            registrations.remove(new Registration(dispatcher, componentName));
        }
    }

    /** Asks each dispatcher registered for eventName, with its registered name, until one handles it. */
    public static boolean dispatchEvent(Component source, String eventName, Object... args) {
        List<Registration> registrations;
        synchronized (EventDispatcher.class) {
            registrations = new ArrayList<>(REGISTRATIONS.getOrDefault(eventName, List.of()));
        }
        for (Registration registration : registrations) {
            if (registration.dispatcher().dispatchEvent(source, registration.componentName(), eventName, args)) {
                return true;
            }
        }
        return false;
    }

    /** The name a handler is bound under: componentName$eventName. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }
}

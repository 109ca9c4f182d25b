// Stand-in for the component runtime the screens are built on (see README.md, stubs/):
// what takes the events that EventDispatcher delegates.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /** Handles eventName raised by component, registered under registeredComponentName; true when handled. */
    boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args);
}

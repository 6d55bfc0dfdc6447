package com.google.firebase.inappmessaging.internal;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): the listener
 * of app-triggered events.
 */
public class ProgramaticContextualTriggers {
    public interface Listener {
        void onEventTrigger(String trigger);
    }
}

package com.google.firebase.inappmessaging.internal.injection.modules;

/**
 * Plain stand-in for Firebase In-App Messaging (messaging service, not served here): its module of
 * app-triggered events, which sends none here.
 */
public class ProgrammaticContextualTriggerFlowableModule {
    public static void a(ProgrammaticContextualTriggerFlowableModule module, io.reactivex.FlowableEmitter emitter) {
    }

    /** An app-triggered event goes on to the campaigns' stream. */
    public static void b(io.reactivex.FlowableEmitter emitter, String trigger) {
        emitter.onNext(trigger);
    }
}

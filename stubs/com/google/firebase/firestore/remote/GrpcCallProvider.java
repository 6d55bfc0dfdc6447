package com.google.firebase.firestore.remote;

/**
 * Plain stand-in for Cloud Firestore (a hosted database; not on the registry here): its server channel; its deferred call does nothing
 * here.
 */
public class GrpcCallProvider {
    public static void b(GrpcCallProvider provider, io.grpc.ManagedChannel channel) {
    }
}

package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;

/** Stand-in for a document read from Firestore (see FirebaseFirestore): its fields, or none. */
public final class DocumentSnapshot {
    @Nullable
    private final Map<String, Object> data;

    DocumentSnapshot(@Nullable Map<String, Object> data) {
        this.data = data;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }
}

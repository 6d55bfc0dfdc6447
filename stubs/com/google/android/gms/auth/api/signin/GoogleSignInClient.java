package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Plain stand-in for Google Sign-In's client (see GoogleSignIn). */
public final class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Opens Google's sign-in screen, which this machine doesn't have. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.account = null;
        return Tasks.forResult(null);
    }
}

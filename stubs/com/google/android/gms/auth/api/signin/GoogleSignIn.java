package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Plain stand-in for Google Sign-In (a sign-in service, not rebuilt): no account is signed in, so
 * the sign-in screen's result is "sign-in required", unless a test's own call signs an account in.
 * Only the members the app calls.
 */
public final class GoogleSignIn {
    @Nullable
    static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** For tests only: signs the account in (null signs out), as if the user did on Google's screen. */
    public static void signInForTest(@Nullable GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /** The account that the sign-in screen's result gives. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        // The intent is ignored; Google Sign-In reads the account from it.
        GoogleSignInAccount signedIn = account;
        return signedIn != null ? Tasks.forResult(signedIn)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}

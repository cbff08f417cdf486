/*
 * Builds Google Sign-In clients and reads their results. Both client factories take the client ID
 * from the PMActivity's environment and can sign out first to clear any cached account. The Intent
 * from the sign-in result goes to processGoogleLogin, which flattens the account into a Bundle or
 * returns null.
 */
package com.dravador.fb_tmblr_twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dravador.ui.PMActivity;

import timber.log.Timber;

public class GoogleHelper {
    public static GoogleSignInClient getGoogleClient(Activity activity, boolean signOut) {
        // The cast requires activity to be a PMActivity, or it throws ClassCastException.
        String googleClientID = ((PMActivity)activity).getActivityComponent().getEnvironment().getGoogleSignUpKey();
        // The ID token requested here is what processGoogleLogin stores under TOKEN, and the email
        // and profile requests fill its email and name keys.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(googleClientID)
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
        // signOut returns a Task that is not awaited here, so the client may be returned before
        // sign-out has finished.
        if (signOut) {
            client.signOut();
        }
        return client;
    }

    /**
     * A sign-in client that asks for read access to the user's YouTube account and a server auth
     * code, which the server trades for the account's tokens when it links YouTube.
     */
    public static GoogleSignInClient getGoogleYoutubeClient(Activity activity, boolean signOut) {
        String googleClientID = ((PMActivity)activity).getActivityComponent().getEnvironment().getGoogleSignUpKey();
        // Unlike getGoogleClient, this requests no ID token or profile; the true flag asks for a
        // code that can also be exchanged for a refresh token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new com.google.android.gms.common.api.Scope("https://www.googleapis.com/auth/youtube.readonly"))
                .requestServerAuthCode(googleClientID, true)
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
        if (signOut) {
            client.signOut();
        }
        return client;
    }

    /**
     * Returns null when data is null or sign-in failed. Otherwise it returns a Bundle with
     * GOOGLE_SIGNUP set to true plus email, ID token, names and USERID, any of which the account
     * may leave null.
     */
    public static Bundle processGoogleLogin(Intent data) {
        if (data != null) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                Bundle result = new Bundle();
                // getResult throws ApiException when sign-in failed, and the catch turns it into a
                // logged warning and a null return.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                result.putBoolean("GOOGLE_SIGNUP", true);
                result.putString("EMAIL", account.getEmail());
                result.putString("TOKEN", account.getIdToken());
                result.putString("FIRST_NAME", account.getGivenName());
                result.putString("LAST_NAME", account.getFamilyName());
                result.putString("USERID", account.getId());
                // The avatar key is added only when the account has a photo, so readers must allow
                // it to be absent.
                if (account.getPhotoUrl() != null) {
                    result.putString("GOOGLE_AVATAAR_URL", account.getPhotoUrl().toString());
                }
                return result;
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                Timber.w("PM Google SignIn signInResult:failed code=%s", e.getStatusCode());
                return null;
            }
        } else {
            return null;
        }
    }
}

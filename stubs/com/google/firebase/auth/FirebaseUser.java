// Stand-in for Firebase Auth's FirebaseUser, made from the Google account it signed in with.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class FirebaseUser {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    FirebaseUser(GoogleSignInAccount account) {
        this.displayName = account.getDisplayName();
        this.email = account.getEmail();
        this.photoUrl = account.getPhotoUrl();
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}

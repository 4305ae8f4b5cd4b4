// Stand-in for Firebase Auth's GoogleAuthCredential (made by GoogleAuthProvider.getCredential).
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;
    final String accessToken;

    GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}

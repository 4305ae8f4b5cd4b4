// Stand-in for Play services' Scopes: the scope URIs used here.
package com.google.android.gms.common;

public final class Scopes {
    public static final String PROFILE = "profile";
    public static final String EMAIL = "email";
    public static final String OPEN_ID = "openid";
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";

    private Scopes() {
    }
}

// Stand-in for Play services' GoogleSignInAccount: the signed-in stand-in account (name, e-mail, photo,
// ID token) and the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleSignInAccount implements Parcelable {
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String displayName = in.readString();
            String email = in.readString();
            String photoUrl = in.readString();
            String idToken = in.readString();
            List<String> scopes = new ArrayList<>();
            in.readStringList(scopes);
            GoogleSignInAccount account = new GoogleSignInAccount(displayName, email,
                    photoUrl == null ? null : Uri.parse(photoUrl), idToken);
            for (String scope : scopes) {
                account.grantedScopes.add(new Scope(scope));
            }
            return account;
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final String idToken;
    private final Set<Scope> grantedScopes = new HashSet<>();

    public GoogleSignInAccount(String displayName, String email, Uri photoUrl, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }

    /** Stand-in: records scopes the user granted on the sign-in screen (SignInHubActivity). */
    public void grant(Collection<Scope> scopes) {
        grantedScopes.addAll(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these five fields travel in the parcel; the real account also carries its ID, given
        // and family names and server auth code.
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(photoUrl == null ? null : photoUrl.toString());
        dest.writeString(idToken);
        List<String> scopes = new ArrayList<>();
        for (Scope scope : grantedScopes) {
            scopes.add(scope.getScopeUri());
        }
        dest.writeStringList(scopes);
    }
}

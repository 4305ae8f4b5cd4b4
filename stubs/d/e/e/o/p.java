// Stand-in under the short name the code calls: Firebase Auth FirebaseUser, made from the Google account it signed in with.
package d.e.e.o;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class p {
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public p(GoogleSignInAccount account) {
        this.displayName = account.getDisplayName();
        this.email = account.getEmail();
        this.photoUrl = account.getPhotoUrl();
    }

    /** getPhotoUrl */
    public Uri f1() {
        return photoUrl;
    }

    /** getDisplayName */
    public String u() {
        return displayName;
    }

    /** getEmail */
    public String d1() {
        return email;
    }
}

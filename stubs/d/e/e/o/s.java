// Stand-in under the short name the code calls: Firebase Auth GoogleAuthCredential.
package d.e.e.o;

public class s {
    /** ID token */
    public final String a;
    /** access token */
    public final String b;

    public s(String idToken, String accessToken) {
        this.a = idToken;
        this.b = accessToken;
    }
}

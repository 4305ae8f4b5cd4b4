// Stand-in under the short name the code calls: Play services ApiException.
package d.e.b.b.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}

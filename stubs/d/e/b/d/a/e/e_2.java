// Stand-in under the short name the code calls: Play Core's review-flow ResultReceiver (library
// internal); completes the flow's task.
package d.e.b.d.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.e.b.d.a.g.n;

public class e_2 extends ResultReceiver {
    private final n<Void> source;

    public e_2(Handler handler, n<Void> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.e(null);
    }
}

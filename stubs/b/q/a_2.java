// Stand-in under the short name the code calls: androidx.lifecycle.AndroidViewModel.
package b.q;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a_2 extends AndroidViewModel {
    /** mApplication */
    public final Application c;

    public a_2(Application application) {
        super(application);
        c = application;
    }
}

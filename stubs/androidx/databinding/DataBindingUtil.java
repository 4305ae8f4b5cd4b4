// Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout and returns the
// binding the app's DataBinderMapperImpl maps for it (chosen by the root's layout tag).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        final boolean attach = attachToParent && parent != null;
        final int before = attach ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        final DataBinderMapper mapper = mapper(inflater.getContext().getPackageName());
        if (!attach) {
            // A null component is always passed, where the library passes the default component
            // from setDefaultComponent, which is null until set.
            return (T) mapper.getDataBinder(null, view, layoutId);
        }
        final int added = parent.getChildCount() - before;
        if (added == 1) {
            return (T) mapper.getDataBinder(null, parent.getChildAt(before), layoutId);
        }
        final View[] roots = new View[added];
        for (int index = 0; index < added; index++) {
            roots[index] = parent.getChildAt(before + index);
        }
        return (T) mapper.getDataBinder(null, roots, layoutId);
    }

    private static synchronized DataBinderMapper mapper(String appPackage) {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl(appPackage);
        }
        return mapper;
    }
}

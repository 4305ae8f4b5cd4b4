// Stand-in for the data-binding runtime's DataBinderMapper under its short name b.l.c_2: the
// short methods the generated mappers override, joined to the real-named ones.
package b.l;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class c_2 extends DataBinderMapper {
    /** collectDependencies */
    public List<c_2> a() {
        return Collections.emptyList();
    }

    /** getDataBinder for one root view */
    public abstract ViewDataBinding b(d_2 component, View view, int layoutId);

    /** getDataBinder for several root views */
    public abstract ViewDataBinding c(d_2 component, View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b((d_2) component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return c((d_2) component, views, layoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(a());
    }
}

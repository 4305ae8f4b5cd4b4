// Stand-in for the data-binding base adapters' generated mapper: the base adapters hold no
// layouts, so it maps none and has no dependencies.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends b.l.c_2 {
    @Override
    public ViewDataBinding b(b.l.d_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(b.l.d_2 component, View[] views, int layoutId) {
        return null;
    }
}

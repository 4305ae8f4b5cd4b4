// Stand-in for the data-binding runtime's merged mapper (generated androidx.databinding
// .DataBinderMapperImpl): asks the app's mapper <package>.DataBinderMapperImpl, then each mapper it
// depends on, for the binding of a layout. The app's mapper is found by name, so that this file
// builds without the app.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl(String appPackage) {
        try {
            // The app's mapper is found by name from the package passed in, and its absence throws
            // IllegalStateException; the generated DataBinderMapperImpl constructs the app's
            // mapper directly instead.
            add((DataBinderMapper) Class.forName(appPackage + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binder mapper in " + appPackage, e);
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}

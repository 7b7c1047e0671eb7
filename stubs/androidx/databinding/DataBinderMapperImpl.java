// Replacement for the app-level mapper that the data binding compiler would generate (the runtime,
// androidx.databinding, is not served by any registry here): it merges this app's mapper,
// com.dravorio.game.box.game.DataBinderMapperImpl, with every mapper its collectDependencies
// names, and is the mapper DataBindingUtil asks.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {

    /** The merged mappers, in the order they were added: the app's first. */
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    /** Mapper classes already merged, so a dependency named twice is added once. */
    private final Set<Class<? extends DataBinderMapper>> mapperClasses = new HashSet<>();

    DataBinderMapperImpl() {
        addMapper(new com.dravorio.game.box.game.DataBinderMapperImpl());
    }

    /** Adds mapper, then, depth first, the dependencies it collects. */
    private void addMapper(DataBinderMapper mapper) {
        if (mapper == null || !mapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // When no merged mapper knows the layout, this returns null at once. The library's
        // MergedDataBinderMapper first loads any feature mappers registered by class name and asks
        // again.
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}

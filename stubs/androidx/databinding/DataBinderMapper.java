// Replacement for the data binding runtime (androidx.databinding), which no registry here serves:
// the mapper contract between layout ids / layout tags and the binding classes built for them.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout to the binding class for it. Each module that has binding layouts has one; the
 * app-level DataBinderMapperImpl merges them.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a layout inflated as a single root view, or null when layoutId is not one
     * of this mapper's layouts.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout inflated as several root views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a root tag of the form "layout/name_0", or 0 when it is unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null when it is unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this module's layouts depend on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

/*
 * Binds the navigation screen and its included drawer binding, layoutDrawer. Invalidation, pending
 * checks, lifecycle owner and binding passes are each applied to both bindings. A change reported
 * by layoutDrawer sets flag 0x1 and triggers a host rebind. Views come in through the constructor
 * and go unchanged to ActivityNavBinding.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.dravorio.game.box.game.R;

public class ActivityNavBindingImpl extends ActivityNavBinding {

    /**
     * Five slots: the root at 0, the layout_drawer include at 1, and the three mapped ids at 2 to
     * 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
              , new String[] {"layout_drawer"}
              , new int[] {1}
              , new int[] {R.layout.layout_drawer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navFragmentContainer, 2);
        sViewsWithIds.put(R.id.navBottomNav, 3);
        sViewsWithIds.put(R.id.navBannerAdContainer, 4);
    }

    /**
     * Every argument is forwarded in place, so the order must match ActivityNavBinding's
     * constructor.
     */
    public ActivityNavBindingImpl(Object o, View view, RelativeLayout layout1, DrawerLayout layout2,
            LayoutDrawerBinding binding, FragmentContainerView view1) {
        super(o, view, layout1, layout2, binding, view1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 is kept for drawer changes, as the flag
                // mapping below records.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately, before the
        // host asks for a rebind.
        layoutDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps the host pending even when the host's flags
        // are 0.
        if (layoutDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as the host.
        layoutDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutDrawer, the single field registered in the base constructor; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDrawer((LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDrawer(LayoutDrawerBinding binding, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0 become 0x1, and 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind of the host.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included pass, so changes raised during it mark the
            // next pass.
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending pass as part of this one.
        executeBindingsOn(layoutDrawer);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): layoutDrawer
    flag mapping end*/
}

/*
 * Concrete drawer binding that hands the three click rows and the root LinearLayout up to
 * LayoutDrawerBinding and keeps one dirty bit under its own lock. invalidateAll marks the bit and
 * schedules a pass, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravorio.game.box.game.R;

public class LayoutDrawerBindingImpl extends LayoutDrawerBinding {

    /**
     * Pairs the privacy, terms and feedback row ids with 1, 2 and 3; rootLayout has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerPrivacyClick, 1);
        sViewsWithIds.put(R.id.drawerTermsClick, 2);
        sViewsWithIds.put(R.id.drawerFeedbackClick, 3);
    }

    public LayoutDrawerBindingImpl(Object bindingComponent, View root, RelativeLayout drawerFeedbackClick,
            RelativeLayout drawerPrivacyClick, RelativeLayout drawerTermsClick, LinearLayout rootLayout) {
        super(bindingComponent, root, drawerFeedbackClick, drawerPrivacyClick, drawerTermsClick, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has no observable fields, so every change report is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

/*
 * Concrete binding for the home recommend ad card. It passes the CardView up and keeps one dirty
 * bit under its own lock, which invalidateAll sets before requesting a rebind, hasPendingBindings
 * reads, and executeBindings clears without touching the card.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.dravorio.game.box.game.R;

public class LayoutHomeRecommendAdsBindingImpl extends LayoutHomeRecommendAdsBinding {

    /**
     * Holds a single entry, pairing layoutHomeRecommendAdsRel with index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHomeRecommendAdsRel, 1);
    }

    public LayoutHomeRecommendAdsBindingImpl(Object bindingComponent, View root, CardView adCard) {
        super(bindingComponent, root, adCard);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the full pass here; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

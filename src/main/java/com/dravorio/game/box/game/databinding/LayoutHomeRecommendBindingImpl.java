/*
 * Concrete recommend-tile binding whose constructor forwards the six tile views, label first, to
 * LayoutHomeRecommendBinding in the order it receives them. Beyond that it keeps a single dirty
 * bit under its own lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it. The binding never writes to the tile's views itself.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dravorio.game.box.game.R;
import com.dravorio.game.box.game.widgets.CornerLabelView;

public class LayoutHomeRecommendBindingImpl extends LayoutHomeRecommendBinding {

    /**
     * Six tile view ids paired with the indices 1 to 6, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHomeRecommendRel, 1);
        sViewsWithIds.put(R.id.layoutHomeRecommendRel2, 2);
        sViewsWithIds.put(R.id.layoutHomeRecommendImg, 3);
        sViewsWithIds.put(R.id.layoutHomeRecommendNameBg, 4);
        sViewsWithIds.put(R.id.layoutHomeRecommendName, 5);
        sViewsWithIds.put(R.id.layoutHomeRecommendClv, 6);
    }

    public LayoutHomeRecommendBindingImpl(Object bindingComponent, View root, CornerLabelView recommendLabel,
            CardView recommendCard, AppCompatImageView recommendImage, TextView recommendName,
            RelativeLayout recommendNameBg, RelativeLayout recommendInnerRel) {
        super(bindingComponent, root, recommendLabel, recommendCard, recommendImage, recommendName,
                recommendNameBg, recommendInnerRel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so calling invalidateAll twice leaves the same value as
                // calling it once.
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
        // Tile content is not observed, so changes never schedule a rebind from here.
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

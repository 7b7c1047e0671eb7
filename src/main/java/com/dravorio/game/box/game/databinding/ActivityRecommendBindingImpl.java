/*
 * Concrete binding for the recommend screen. It passes the root and eight views up to
 * ActivityRecommendBinding and tracks pending rebinds with a single dirty bit. invalidateAll sets
 * that bit and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view, since no variables or observable fields are bound. Every read and
 * write of the bit happens while holding the binding's own lock.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.dravorio.game.box.game.R;

public class ActivityRecommendBindingImpl extends ActivityRecommendBinding {

    /**
     * Static table pairing ten view ids with the indices 1 to 10, filled once when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendBannerTopContainer, 1);
        sViewsWithIds.put(R.id.recommendBannerTopImg, 2);
        sViewsWithIds.put(R.id.homeBannerClick, 3);
        sViewsWithIds.put(R.id.homeBannerTv, 4);
        sViewsWithIds.put(R.id.recommendAdNativeTopContainer, 5);
        sViewsWithIds.put(R.id.recommendRvState, 6);
        sViewsWithIds.put(R.id.recommendRv, 7);
        sViewsWithIds.put(R.id.recommendReturnIconClickContainer, 8);
        sViewsWithIds.put(R.id.recommendReturnIconClick, 9);
        sViewsWithIds.put(R.id.recommendAdBannerEndContainer, 10);
    }

    public ActivityRecommendBindingImpl(Object bindingComponent, View root, CardView cardView,
            RelativeLayout relativeLayout, RelativeLayout secondRelativeLayout, CardView secondCardView,
            AppCompatImageView imageView, AppCompatImageView secondImageView, RecyclerView recyclerView,
            StateLayout stateLayout) {
        super(bindingComponent, root, cardView, relativeLayout, secondRelativeLayout, secondCardView,
                imageView, secondImageView, recyclerView, stateLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value makes hasPendingBindings return
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that later calls executeBindings and clears the flag.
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
        // No observable fields are registered, so no field change can mark this binding dirty.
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

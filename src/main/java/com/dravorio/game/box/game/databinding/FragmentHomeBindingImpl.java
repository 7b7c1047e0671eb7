/*
 * Concrete home-fragment binding that passes the banner image and recommend RecyclerView up to
 * FragmentHomeBinding and tracks rebinds through one dirty bit under its own lock. invalidateAll
 * sets the bit and schedules a pass, hasPendingBindings reports it, and executeBindings clears it.
 * Nothing is bound, so the pass changes no view.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.game.box.game.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Eight view ids of the home layout, each paired with an index from 1 to 8, filled once at
     * class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeDrawerClick, 1);
        sViewsWithIds.put(R.id.homeBannerImgCv, 2);
        sViewsWithIds.put(R.id.homeBannerImg, 3);
        sViewsWithIds.put(R.id.layoutBannerClv, 4);
        sViewsWithIds.put(R.id.homeBannerClick, 5);
        sViewsWithIds.put(R.id.homeRecommendLin, 6);
        sViewsWithIds.put(R.id.homeRecommendAllClick, 7);
        sViewsWithIds.put(R.id.homeRecommendRv, 8);
    }

    public FragmentHomeBindingImpl(Object bindingComponent, View root, AppCompatImageView bannerImage,
            RecyclerView recommendList) {
        super(bindingComponent, root, bannerImage, recommendList);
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
            // Any non-zero value counts as pending, so only executeBindings setting it back to 0
            // ends the pending state.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

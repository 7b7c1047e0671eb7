/*
 * Concrete binding for the native-ad layout whose constructor only passes the NativeAdView up. The
 * rest of the class keeps one lock-guarded dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. There are no variables or observed
 * fields, so no view is updated from data.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dravorio.game.box.game.R;

public class AdsRecommendNativeBindingImpl extends AdsRecommendNativeBinding {

    /**
     * Eleven view ids of the ad layout, each paired with an index from 1 to 11, filled once at
     * class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.ad_notification_view, 2);
        sViewsWithIds.put(R.id.ding_media_view, 3);
        sViewsWithIds.put(R.id.Rel2, 4);
        sViewsWithIds.put(R.id.dinwei_body, 5);
        sViewsWithIds.put(R.id.ding_icon, 6);
        sViewsWithIds.put(R.id.body_lin, 7);
        sViewsWithIds.put(R.id.ding_primary, 8);
        sViewsWithIds.put(R.id.ding_body, 9);
        sViewsWithIds.put(R.id.ding_cta_cv, 10);
        sViewsWithIds.put(R.id.ding_cta, 11);
    }

    public AdsRecommendNativeBindingImpl(Object bindingComponent, View root, NativeAdView nativeAdView) {
        super(bindingComponent, root, nativeAdView);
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
        // Returning false tells the caller that no field change needs a rebind.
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

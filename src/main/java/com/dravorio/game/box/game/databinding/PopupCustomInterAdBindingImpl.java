/*
 * Concrete binding for the custom inter-ad popup whose only state is mDirtyFlags. invalidateAll
 * sets bit 0x1 and asks for a rebind, and executeBindings resets the flags to zero without
 * touching any view, so the WebView is not configured here.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.dravorio.game.box.game.R;

public class PopupCustomInterAdBindingImpl extends PopupCustomInterAdBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // customInterAdWeb gets index 1, and the two closed-click views get 2 and 3.
        sViewsWithIds.put(R.id.customInterAdWeb, 1);
        sViewsWithIds.put(R.id.customInterAdClosedCvClick, 2);
        sViewsWithIds.put(R.id.customInterAdClosedTvClick, 3);
    }

    public PopupCustomInterAdBindingImpl(Object bindingComponent, View root, WebView customInterAdWeb) {
        super(bindingComponent, root, customInterAdWeb);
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
            // Any set bit, here only 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // There are no variables to store, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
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

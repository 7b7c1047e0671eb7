/*
 * Supplies the game URL screen's binding, passing the single WebView to ActivityGameUrlBinding.
 * Its methods keep one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.dravorio.game.box.game.R;

public class ActivityGameUrlBindingImpl extends ActivityGameUrlBinding {

    /**
     * Maps eight layout ids to slots 1 to 8, covering the toolbar, web view, loading views and
     * list.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarReturnClick, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.toolbarMenu, 3);
        sViewsWithIds.put(R.id.gameUrlWeb, 4);
        sViewsWithIds.put(R.id.customLoadingProgressLin, 5);
        sViewsWithIds.put(R.id.customLoading, 6);
        sViewsWithIds.put(R.id.customLoadingProgress, 7);
        sViewsWithIds.put(R.id.gameRv, 8);
    }

    /**
     * Views come in as arguments rather than from mapping the root view.
     */
    public ActivityGameUrlBindingImpl(Object o, View view, WebView view1) {
        super(o, view, view1);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass; the flag set above makes hasPendingBindings
        // return true until then.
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // Clearing under the lock pairs with the locked writes in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

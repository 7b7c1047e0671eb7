/*
 * Supplies the game screen's binding: the constructor passes its three views straight to
 * ActivityGameBinding. The other methods only set, test and clear a single dirty flag, because the
 * binding has no variables or observed fields to push into views.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravorio.game.box.game.R;

public class ActivityGameBindingImpl extends ActivityGameBinding {

    /**
     * Maps six layout ids to slots 1 to 6, including the banner ad container, for which
     * ActivityGameBinding has no field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gameToolbar, 1);
        sViewsWithIds.put(R.id.toolbarReturnClick, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.toolbarMenu, 4);
        sViewsWithIds.put(R.id.gameWeb, 5);
        sViewsWithIds.put(R.id.bannerAdContainer, 6);
    }

    public ActivityGameBindingImpl(Object o, View view, RelativeLayout layout, WebView view1, AppCompatImageView view2) {
        super(o, view, layout, view1, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Starts false on a new instance, since the flag defaults to 0 and the constructor
            // does not invalidate.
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
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

/*
 * Concrete welcome-screen binding that hands its root, progress bar and web view to
 * ActivityWelcomeBinding and keeps one dirty bit guarded by its own lock. invalidateAll sets the
 * bit and requests a rebind, hasPendingBindings reads it, and executeBindings only clears it,
 * since no data is bound to any view.
 */
package com.dravorio.game.box.game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dravorio.game.box.game.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    /**
     * Four view ids paired with the indices 1 to 4, set up once at class load.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcomeWeb, 1);
        sViewsWithIds.put(R.id.welcomeView, 2);
        sViewsWithIds.put(R.id.welcomePlanetAnim, 3);
        sViewsWithIds.put(R.id.welcomeProgress, 4);
    }

    public ActivityWelcomeBindingImpl(Object bindingComponent, View root, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, progressBar, webView);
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
            // Clearing the bit is the whole pass; after it, hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

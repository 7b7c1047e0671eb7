/*
 * Concrete binding for the floating return button that keeps a single dirty bit under its own
 * lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without updating the button.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.Button;

public class FloatReturnBindingImpl extends FloatReturnBinding {

    public FloatReturnBindingImpl(Object bindingComponent, View root, Button returnButton) {
        super(bindingComponent, root, returnButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so repeated calls leave the same single bit.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

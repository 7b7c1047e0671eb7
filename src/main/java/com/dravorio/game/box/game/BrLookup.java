/*
 * Maps integer id 0 to the name "_all" in a SparseArray that is built once at class load.
 */
package com.dravorio.game.box.game;

import android.util.SparseArray;

public abstract class BrLookup {
    public static final SparseArray brNames;

    static {
        SparseArray sparseArray = new SparseArray<>(1);
        brNames = sparseArray;
        sparseArray.put(0, "_all");
    }
}

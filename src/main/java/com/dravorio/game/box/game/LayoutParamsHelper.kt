/*
 * Marks a RecyclerView.LayoutParams so its decoration insets are recomputed, by setting the
 * private mInsetsDirty field through reflection. The Field and the on/off flag it uses are shared
 * on FullyStaggeredGridLayoutManager.
 */
package com.dravorio.game.box.game

import androidx.recyclerview.widget.RecyclerView

/**
 * 通过反射将 LayoutParams 的 mInsetsDirty 置为 true
 */
object LayoutParamsHelper {
    fun setInsetsDirty(params: RecyclerView.LayoutParams) {
        if (FullyStaggeredGridLayoutManager.measureEnabled) {
            try {
                // The field is looked up once, made accessible, and reused by later calls.
                if (FullyStaggeredGridLayoutManager.cachedField == null) {
                    FullyStaggeredGridLayoutManager.cachedField =
                        RecyclerView.LayoutParams::class.java.getDeclaredField("mInsetsDirty")
                    FullyStaggeredGridLayoutManager.cachedField!!.isAccessible = true
                }
                FullyStaggeredGridLayoutManager.cachedField!![params] = true
            } catch (e: NoSuchFieldException) {
                FullyStaggeredGridLayoutManager.measureEnabled = false
            } catch (e: IllegalAccessException) {
                FullyStaggeredGridLayoutManager.measureEnabled = false
            }
        }
    }
}

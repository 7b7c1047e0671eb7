// Replacement for BRV (com.drake.brv) DividerOrientation, written from this app's callers.
package com.drake.brv.annotaion

/** Where a DefaultDecoration puts its spacing. */
enum class DividerOrientation {
    /** Between rows and between columns of a grid. */
    GRID
}

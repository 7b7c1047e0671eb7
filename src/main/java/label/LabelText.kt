/*
 * Holds the style of one label line and its measured ink bounds. Callers set text, height and
 * color, then call update; prepareText must run before prepareBounds, because measuring uses the
 * paint's text size. draw reuses those bounds on every frame.
 */
package label

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * One text line of a CornerLabelView: [text] drawn with a Paint whose text size is [height], in
 * [color], centred on the ribbon's axis (x 0 of the rotated canvas).
 */
class LabelText {
    var text: String? = null
    var height: Float = 0f
    var color: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bounds = Rect()

    /** Puts [height] and [color] into the paint. */
    fun prepareText() {
        paint.textSize = height
        paint.color = color
    }

    /** Measures the ink of [text] with the paint; empty when there is no text. */
    fun prepareBounds() {
        val value = text
        // A null text gives empty bounds, and draw then returns at once, so the stale bounds are
        // never used.
        if (value == null) bounds.setEmpty() else paint.getTextBounds(value, 0, value.length, bounds)
    }

    /** After a new [text] (the item binders): sets up the paint and measures again. */
    fun update() {
        prepareText()
        prepareBounds()
    }

    /**
     * Draws the line in a band [height] tall that starts [offset] from the ribbon's base: toward
     * negative y when [top] (the apex of a top corner), else toward positive y. The ink is centred
     * in that band and stays upright.
     */
    fun draw(canvas: Canvas, offset: Float, top: Boolean) {
        val value = text ?: return
        val middle = offset + height / 2
        // exactCenterY is negative for ink above the baseline, so subtracting it puts the ink's
        // centre on middle. For example, height 20 and offset 10 give a middle of 20, drawn at y
        // -20 when top is true.
        canvas.drawText(value, 0f, (if (top) -middle else middle) - bounds.exactCenterY(), paint)
    }
}

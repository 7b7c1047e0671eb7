/*
 * Draws a filled band rotated 45° into one corner of a square view, with one or two lines of text
 * on it. XML attributes set the paddings, text sizes and colors, the fill color and a flags
 * bitmask. The flags pick the corner and say whether the second text is shown. onMeasure works out
 * labelSize from the paddings and both text heights. onDraw relies on that value, so it must run
 * after measuring. Each text draws itself through LabelText.draw, given its distance from the
 * band's outer edge.
 */
package com.dravorio.game.box.game.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.dravorio.game.box.game.R
import label.LabelText

class CornerLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {

    private val fillPaint: Paint

    private val paddingTop: Float
    private val paddingCenter: Float
    private val paddingBottom: Float

    /**
     * Zero until onMeasure runs; every coordinate in onDraw scales with it.
     */
    private var labelSize: Int = 0

    val primaryText = LabelText()
    private val secondaryText = LabelText()

    private var leftCorner: Boolean = true
    private var topSide: Boolean = true
    private var hasSecondText: Boolean = true

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CornerLabelView)
        this.paddingTop = styledAttributes.getDimension(R.styleable.CornerLabelView_clvPaddingTop, dpToPx(10.0f).toFloat())
        this.paddingCenter = styledAttributes.getDimension(R.styleable.CornerLabelView_clvPaddingCenter, dpToPx(0.0f).toFloat())
        this.paddingBottom = styledAttributes.getDimension(R.styleable.CornerLabelView_clvPaddingBottom, dpToPx(3.0f).toFloat())

        this.primaryText.text = styledAttributes.getString(R.styleable.CornerLabelView_clvText1)
        this.primaryText.height = styledAttributes.getDimension(R.styleable.CornerLabelView_clvText1Height, dpToPx(12.0f).toFloat())
        this.primaryText.color = styledAttributes.getColor(R.styleable.CornerLabelView_clvText1Color, -1)
        this.primaryText.prepareText()
        this.primaryText.prepareBounds()

        this.secondaryText.text = styledAttributes.getString(R.styleable.CornerLabelView_clvText2)
        this.secondaryText.height = styledAttributes.getDimension(R.styleable.CornerLabelView_clvText2Height, dpToPx(8.0f).toFloat())
        this.secondaryText.color = styledAttributes.getColor(R.styleable.CornerLabelView_clvText2Color, 0x66ffffff)
        this.secondaryText.prepareText()
        this.secondaryText.prepareBounds()

        val fillColor = styledAttributes.getColor(R.styleable.CornerLabelView_clvFillColor, 0x66000000)
        val flags = styledAttributes.getInteger(R.styleable.CornerLabelView_clvFlags, 0)

        styledAttributes.recycle()

        // Bit 1 selects the right corner, bit 2 the bottom side and bit 4 the second text. For
        // example, flags 5 gives a top-right label with both texts. The default 0 gives a top-left
        // label with one text.
        this.leftCorner = (flags and 1) == 0
        this.topSide = (flags and 2) == 0
        this.hasSecondText = (flags and 4) > 0

        this.fillPaint = Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = fillColor
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5, which truncates
        // to 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With labelSize 40, the offset is about 28.28. Moving the origin there puts it at the
        // center of the 56-pixel view before the canvas is rotated.
        val offset = labelSize / SQRT_2

        canvas.save()
        canvas.translate(offset, offset)
        // Top-left and bottom-right turn by -45°, while top-right and bottom-left turn by +45°.
        canvas.rotate((if (topSide) 1 else -1) * (if (leftCorner) -45 else 45).toFloat())

        val path = Path().apply {
            moveTo(-labelSize.toFloat(), 0f)
            lineTo(labelSize.toFloat(), 0f)

            // The apex lies labelSize away from the baseline, toward the corner.
            val v: Int = labelSize * if (topSide) -1 else 1

            if (hasSecondText) {
                lineTo(0f, v.toFloat())
            } else {
                // The band is as thick as the bottom padding, the center padding and the first
                // text together, and it is drawn toward the corner. Shifting both ends by l in x
                // and y gives a parallelogram, not a triangle.
                val l = (if (topSide) -1 else 1) * (paddingCenter + paddingBottom + primaryText.height).toInt()
                lineTo((labelSize + l).toFloat(), l.toFloat())
                lineTo((-labelSize + l).toFloat(), l.toFloat())
            }

            close()
        }

        canvas.drawPath(path, fillPaint)

        // Рисуем 1ую снизу надпись
        primaryText.draw(canvas, paddingBottom, topSide)

        if (hasSecondText) {
            // Рисуем 2ую сверху надпись
            secondaryText.draw(
                canvas,
                paddingBottom + paddingCenter + primaryText.height,
                topSide
            )
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. The view always takes a square size computed from its own
        // content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Посчитаем размеры
        labelSize = (paddingTop + paddingCenter + paddingBottom + primaryText.height + secondaryText.height).toInt()

        // labelSize always includes the second text's height, even when the second text is hidden.
        // For example, labelSize 40 gives a 56 by 56 view.
        val size = (labelSize * SQRT_2).toInt()
        setMeasuredDimension(size, size)
    }

    companion object {
        private val SQRT_2 = Math.sqrt(2.0).toFloat()
    }
}

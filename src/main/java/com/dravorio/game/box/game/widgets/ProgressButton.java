/*
 * A button that paints a progress fill over its own background. Both constructors run
 * initAttributes, which reads margin, corner radius, colours and the progress range from XML and
 * builds three rounded drawables. setProgress switches to the track background and asks for a
 * redraw. onDraw then paints the fill in proportion to progress. When progress reaches the
 * maximum, onDraw restores the plain button background and latches completed, after which
 * setProgress is ignored.
 */
package com.dravorio.game.box.game.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dravorio.game.box.game.R;

public class ProgressButton extends AppCompatButton {
    public float cornerRadius = 0.0F;

    public float progressMargin = 0.0F;

    /**
     * Set in onDraw once progress equals maxProgress. While it is true, setProgress does nothing
     * and no fill is drawn; only initAttributes clears it.
     */
    public boolean completed = false;

    public int progress = 0;

    public int maxProgress = 0;

    public int minProgress = 0;

    public GradientDrawable progressBackDrawable;

    public GradientDrawable progressDrawable;

    public GradientDrawable buttonDrawable;

    @Override
    public final void onDraw(Canvas canvas) {
        // Draw the filled part inside the margin, proportional to the progress range
        if (this.progress > this.minProgress && this.progress <= this.maxProgress && !this.completed) {
            // Fill width is the measured width scaled by progress's share of the range. With min
            // 0, max 100, progress 40 and a 200 px width, w is 80. The range check above
            // guarantees maxProgress is greater than minProgress, so this never divides by zero.
            float w = getMeasuredWidth() * ((float) (this.progress - this.minProgress) / (this.maxProgress - this.minProgress));
            // The fill is inset by progressMargin on the left, top and bottom, and its right edge
            // is w minus the margin. With margin 4 and w 80, it spans x from 4 to 76.
            this.progressDrawable.setBounds((int) this.progressMargin, (int) this.progressMargin, (int)(w - this.progressMargin), getMeasuredHeight() - (int) this.progressMargin);
            this.progressDrawable.draw(canvas);
            // On the draw where progress equals max, the full fill is painted once. The background
            // then changes, and later draws skip the fill because completed is now true.
            if (this.progress == this.maxProgress) {
                setBackgroundDrawable(this.buttonDrawable);
                this.completed = true;
            } else if (this.progress == this.minProgress) {
                setBackgroundDrawable(this.buttonDrawable);
                this.completed = false;
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Values outside the range of just above min up to max are stored but draw no fill, so only
     * the track background shows.
     */
    public void setProgress(int progress) {
        if (!this.completed) {
            this.progress = progress;
            setBackgroundDrawable(this.progressBackDrawable);
            invalidate();
        }
    }

    /**
     * The min and max setters do not redraw; the new range takes effect at the next onDraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.progressBackDrawable = new GradientDrawable();
        this.progressDrawable = new GradientDrawable();
        this.buttonDrawable = new GradientDrawable();
        // These fallback colours apply when the XML omits an attribute. The button and the fill
        // share the same colour resource.
        int defaultButtonColor = getResources().getColor(R.color.play, null);
        int defaultProgressColor = getResources().getColor(R.color.play, null);
        int defaultProgressBackColor = getResources().getColor(R.color.black1, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            // The defaults come from the field values, which are already set because field
            // initialisers run before the constructor body calls this method.
            this.progressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, this.progressMargin);
            this.cornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, this.cornerRadius);
            int buttonColor = a.getColor(R.styleable.ProgressButton_buttonColor, defaultButtonColor);
            this.buttonDrawable.setColor(buttonColor);
            int progressBackColor = a.getColor(R.styleable.ProgressButton_progressBackColor, defaultProgressBackColor);
            this.progressBackDrawable.setColor(progressBackColor);
            int progressColor = a.getColor(R.styleable.ProgressButton_progressColor, defaultProgressColor);
            this.progressDrawable.setColor(progressColor);
            this.progress = a.getInteger(R.styleable.ProgressButton_progress, this.progress);
            this.minProgress = a.getInteger(R.styleable.ProgressButton_minProgress, this.minProgress);
            this.maxProgress = a.getInteger(R.styleable.ProgressButton_maxProgress, this.maxProgress);
        } finally {
            // Recycling sits in finally so the typed array is released even if a read throws.
            a.recycle();
        }
        this.buttonDrawable.setCornerRadius(this.cornerRadius);
        this.progressBackDrawable.setCornerRadius(this.cornerRadius);
        // The fill is inset by the margin, so its radius shrinks by the same amount to keep its
        // corners concentric with the track. A radius of 12 with a margin of 4 gives 8.
        this.progressDrawable.setCornerRadius(this.cornerRadius - this.progressMargin);
        // The button starts on its plain background; the track background appears only after
        // setProgress.
        setBackgroundDrawable(this.buttonDrawable);
        this.completed = false;
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }
}

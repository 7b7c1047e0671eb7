/*
 * Base binding for the feedback form. A generated subclass inflates the layout, resolves the six
 * views and passes them to the constructor, which only stores them. The fields are public, final
 * and set once here, so each one keeps pointing at the view from the hierarchy this binding was
 * built from.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_feedback, each named after its id. Constructor order is the field order, the
 * order ActivityFeedbackBindingImpl receives the views from the mapper. 0 local fields are
 * observed.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final EditText feedbackContactsEdit;
    public final LinearLayout feedbackContactsLin;
    public final EditText feedbackDescriptionEdit;
    public final LinearLayout feedbackDescriptionLin;
    /**
     * No click listeners are attached here. Despite the Click suffix, these fields only expose the
     * views.
     */
    public final AppCompatImageView feedbackReturnClick;
    public final AppCompatTextView feedbackSubmitClick;

    protected ActivityFeedbackBinding(Object bindingComponent, View root, EditText feedbackContactsEdit,
            LinearLayout feedbackContactsLin, EditText feedbackDescriptionEdit,
            LinearLayout feedbackDescriptionLin, AppCompatImageView feedbackReturnClick,
            AppCompatTextView feedbackSubmitClick) {
        // bindingComponent and root are passed on unchanged to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.feedbackContactsEdit = feedbackContactsEdit;
        this.feedbackContactsLin = feedbackContactsLin;
        this.feedbackDescriptionEdit = feedbackDescriptionEdit;
        this.feedbackDescriptionLin = feedbackDescriptionLin;
        this.feedbackReturnClick = feedbackReturnClick;
        this.feedbackSubmitClick = feedbackSubmitClick;
    }
}

/*
 * Shows a feedback form, reports whether this is the first visit to it, and validates the
 * description when the user submits. Taps on either contact view or either description view open
 * the soft keyboard for the matching text field. Submit checks the trimmed description and answers
 * with a toast; on success it clears both fields. The return button and the system back key both
 * report an exit event before closing the screen.
 */
package com.dravorio.game.box.game.page.feedback

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FeedbackActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityFeedbackBinding
    /**
     * Reports the exit event, closes every open FeedbackActivity through ActivityUtils, then lets
     * the default back handling run.
     */
    override fun onBackPressed() {
        EventReporter.report("feedback_page_back")
        ActivityUtils.finishActivity(FeedbackActivity::class.java)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Only the presence of the key is checked, never its stored value, so the first visit
        // writes it and every later visit reports "feedback_page".
        if (!SPUtils.getInstance().contains("isFeedbackPage")) {
            SPUtils.getInstance().put("isFeedbackPage", true)
            EventReporter.report("feedback_page_first")
        } else {
            EventReporter.report("feedback_page")
        }
        binding.apply {
            ClickUtils.applyPressedViewScale(feedbackReturnClick)
            ClickUtils.expandClickArea(feedbackReturnClick, 20)
            // This listener is replaced further down, where the activity becomes the button's
            // listener; both paths end in onBackPressed.
            feedbackReturnClick.setOnClickListener {
                onBackPressed()
            }
            feedbackContactsEdit.setOnClickListener(this@FeedbackActivity)
            feedbackDescriptionLin.setOnClickListener(this@FeedbackActivity)
            feedbackDescriptionEdit.setOnClickListener(this@FeedbackActivity)
            feedbackContactsLin.setOnClickListener(this@FeedbackActivity)
            feedbackSubmitClick.setOnClickListener(this@FeedbackActivity)
            feedbackReturnClick.setOnClickListener(this@FeedbackActivity)
        }
    }

    /**
     * Dispatches by view id, so the row and the edit field of each input share one branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.feedbackContactsLin, R.id.feedbackContactsEdit -> {
                KeyboardUtils.showSoftInput(binding.feedbackContactsEdit)
            }
            R.id.feedbackDescriptionLin, R.id.feedbackDescriptionEdit -> {
                KeyboardUtils.showSoftInput(binding.feedbackDescriptionEdit)
            }

            R.id.feedbackSubmitClick -> {
                GlobalScope.launch(Dispatchers.Main) {
                    // Trimming means leading and trailing spaces do not count toward the limit.
                    val descriptionText = binding.feedbackDescriptionEdit.text.toString().trim()
                    // The length check is strict: 299 characters succeed, while 300 show the limit
                    // message.
                    if (StringUtils.isEmpty(descriptionText)) {
                        Toast.makeText(this@FeedbackActivity,"Cannot be empty!",Toast.LENGTH_LONG
                        ).show()
                    } else if (descriptionText.length < 300) {
                        binding.feedbackDescriptionEdit.setText("")
                        binding.feedbackContactsEdit.setText("")
                        Toast.makeText(this@FeedbackActivity,"Submit successfully!",Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(this@FeedbackActivity,"The characters exceed the limit, please keep it within 300!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            R.id.feedbackReturnClick -> {
                onBackPressed()
            }
        }
    }
}

/*
 * Opens FeedbackActivity whenever a view using this listener is clicked, without ever inspecting
 * the clicked view.
 */
package com.dravorio.game.box.game;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravorio.game.box.game.page.feedback.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActivityUtils.startActivity(FeedbackActivity.class);
    }
}

/*
 * Binds one recommend card. It gives the item view a fixed 273dp height and shows the model's
 * first tag in the corner label, or hides the label when there are no tags. It then sets the name
 * text and loads the vertical icon with Glide. Each step reads the holder's current model through
 * getModel.
 */
package com.dravorio.game.box.game.page.recommend

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBinding
import com.dravorio.game.box.game.http.model.game.GameModel
import com.dravorio.game.box.game.widgets.CornerLabelView

internal object RecommendItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(adapter: BindingAdapter.BindingViewHolder) {
        val binding = adapter.getBinding<LayoutHomeRecommendBinding>()
        // The height is set on every bind to EventReporter.dpToPx(context, 273f).
        val p: ViewGroup.LayoutParams = adapter.itemView.getLayoutParams()
        val heightScreen =
            EventReporter.dpToPx(adapter.context, 273f)
        p.height = heightScreen
        adapter.itemView.setLayoutParams(p)
        // The inner try covers only the label and the name, so a failure there still lets the
        // image load. The outer try covers the Glide call.
        try {
            try {
                val label = (adapter.getModel<GameModel>()).tags
                val controlRecommendLabel: CornerLabelView =
                    binding.recommendLabel
                // An empty tag list hides the label just as a null one does. Only tags[0] is
                // shown, so tags ["Hot", "New"] make the label read Hot.
                if (label != null && (adapter.getModel<GameModel>()).tags.size > 0) {
                    controlRecommendLabel.visibility = View.VISIBLE
                    val l = (adapter.getModel<GameModel>()).tags[0]
                    controlRecommendLabel.primaryText.text = l
                    controlRecommendLabel.primaryText.update()
                    // requestLayout lets the label measure again for the length of its new text.
                    controlRecommendLabel.requestLayout()
                } else {
                    controlRecommendLabel.visibility = View.GONE
                }
                // Every card gets this same fixed text, not the game's name.
                binding.recommendName.setText("Play")
            } catch (_: Exception) {
            }
            // When iconVerType is "01", iconVerUrl is treated as a path and gets a fixed host
            // prefix. Any other type uses iconVerUrl unchanged. The placeholder shows until the
            // load completes.
            Glide.with(adapter.context).load(
                if ((adapter.getModel<GameModel>()).iconVerType == "01") "https://api.sample-host.example/" + (adapter.getModel<GameModel>()).iconVerUrl else (adapter.getModel<GameModel>()).iconVerUrl
            )
                .placeholder(R.drawable.placeholder_icon)
                .into(binding.recommendImage)
        } catch (ex: Exception) {
        }
    }
}

/*
 * Binds one recommend card. It sets the card's height, then fills the card as either a native ad
 * slot or a game tile. Each native slot keeps its NativeAdManager on its GameModel, so a rebind
 * reuses an ad that is already loaded instead of loading it again. Game tiles show their first tag
 * and load their vertical icon with Glide.
 */
package com.dravorio.game.box.game.page.home

import android.view.View
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBinding
import com.dravorio.game.box.game.http.model.game.GameModel

class GameItemBinder(private val activity: HomeActivity) : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        // The binding is cached on the holder, so it is made only on a holder's first bind.
        val binding = holder.getBinding<LayoutHomeRecommendBinding>()
        val layoutParams = holder.itemView.layoutParams
        // The first item after the adapter's headers is 253dp tall, and every later item is 273dp.
        // The height is set on every bind because holders are recycled between positions.
        if (holder.layoutPosition - holder.adapter.headerCount == 0) {
            layoutParams.height = EventReporter.dpToPx(holder.context, 253f)
        } else {
            layoutParams.height = EventReporter.dpToPx(holder.context, 273f)
        }
        holder.itemView.layoutParams = layoutParams
        // For an ad slot, the card shows an "AD" label, and the name background stays hidden until
        // an ad is ready.
        if (holder.getModel<GameModel>().isNative) {
            binding.recommendLabel.visibility = View.VISIBLE
            binding.recommendLabel.primaryText.text = "AD"
            binding.recommendLabel.primaryText.update()
            binding.recommendLabel.requestLayout()
            binding.recommendNameBg.visibility = View.GONE
            // The manager is created only once and stored on the model, so it stays with the item
            // across holder recycling.
            if (holder.getModel<GameModel>().nativeGoogleUtils == null) {
                holder.getModel<GameModel>().nativeGoogleUtils = NativeAdManager()
            }
            binding.recommendImage.visibility = View.VISIBLE
            // The callback is replaced on every bind so that it targets the binding this holder
            // currently shows.
            holder.getModel<GameModel>().nativeGoogleUtils?.callback = HomeRecommendCallback(binding)
            val nativeAdManager = holder.getModel<GameModel>().nativeGoogleUtils
            // If no ad is loaded yet, the listener is set and a load begins. Otherwise the loaded
            // ad is shown at once inside recommendInnerRel.
            if (nativeAdManager?.nativeAd == null) {
                holder.getModel<GameModel>().nativeGoogleUtils?.adListener =
                    HomeRecommendAdListener(binding, holder, activity)
                holder.getModel<GameModel>().nativeGoogleUtils?.loadNativeAd(activity)
            } else {
                binding.recommendNameBg.visibility = View.VISIBLE
                holder.getModel<GameModel>().nativeGoogleUtils?.showNativeAd(
                    activity,
                    binding.recommendInnerRel
                )
            }
        } else {
            try {
                // Only the first tag is shown. With null or empty tags the label is hidden, so a
                // recycled card does not keep an old tag. An exception here is caught and binding
                // carries on.
                if (holder.getModel<GameModel>().tags != null && holder.getModel<GameModel>().tags.size > 0) {
                    binding.recommendLabel.visibility = View.VISIBLE
                    val model = holder.getModel<GameModel>().tags[0]
                    binding.recommendLabel.primaryText.text = model
                    binding.recommendLabel.primaryText.update()
                    binding.recommendLabel.requestLayout()
                } else {
                    binding.recommendLabel.visibility = View.GONE
                }
                binding.recommendName.text = "Play"
            } catch (e2: Exception) {
            }
            try {
                // When iconVerType equals "01", iconVerUrl is treated as a path and a fixed host
                // prefix is added. Any other type uses iconVerUrl as given.
                val model2 = if (holder.getModel<GameModel>().iconVerType == "01") {
                    "https://images.sample.example/" + holder.getModel<GameModel>().iconVerUrl
                } else {
                    holder.getModel<GameModel>().iconVerUrl
                }
                // The placeholder drawable shows until the image loads. Any exception here is
                // caught, and the card is left with its current image.
                Glide.with(holder.context).load(model2)
                    .placeholder(R.drawable.placeholder_icon)
                    .into(binding.recommendImage)
            } catch (e3: Exception) {
            }
        }
    }
}

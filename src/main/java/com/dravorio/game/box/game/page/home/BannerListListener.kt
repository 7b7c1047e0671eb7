/*
 * Handles a game-list response for HomeActivity. When the code is 200 and the list is non-empty,
 * the first game becomes the activity's banner game, and its horizontal icon is loaded into the
 * banner image. Any other result, a failed request or a thrown exception leaves the banner as it
 * was.
 */
package com.dravorio.game.box.game.page.home

import com.bumptech.glide.Glide
import com.hjq.http.listener.OnHttpListener
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.http.model.BaseBean
import com.dravorio.game.box.game.http.model.game.GameModel
import okhttp3.Call

class BannerListListener(private val activity: HomeActivity) : OnHttpListener<BaseBean<MutableList<GameModel>>> {

    override fun onHttpSuccess(result: BaseBean<MutableList<GameModel>>?) {
        try {
            if (result?.code?.toInt() == 200 && result.data != null) {
                if (result.data?.size!! > 0) {
                    //设置BannerBean
                    activity.bannerGame = result.data!![0]
                    // An iconHorType of "01" puts the fixed host in front of iconHorUrl, and any
                    // other type uses the URL as given; the placeholder shows until the image
                    // loads.
                    Glide.with(activity)
                        .load(
                            if (result.data!![0].iconHorType == "01") "https://api.sample.example/" + result.data!![0].iconHorUrl
                            else result.data!![0].iconHorUrl
                        )
                        .placeholder(R.drawable.placeholder_h_icon)
                        .into(activity.binding.homeBannerImg)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onHttpFail(throwable: Throwable?) {}

    override fun onHttpStart(call: Call?) {
        super.onHttpStart(call)
    }

    override fun onHttpEnd(call: Call?) {
        super.onHttpEnd(call)
    }
}

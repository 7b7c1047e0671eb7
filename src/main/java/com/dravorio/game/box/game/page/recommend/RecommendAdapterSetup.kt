/*
 * Sets up the recommend page's BRV adapter. It registers GameModel items through
 * LayoutTypeSelector, binds them with RecommendItemBinder and attaches a click handler to
 * layoutHomeRecommendCv. A click on a non-native item copies its GameModel into a GameModelCopy.
 * From there the handler either opens the game at once, or stores a built URL in AdSessionState
 * and checks the network on IO. It then hands off to ItemClickCoroutine or
 * NetworkErrorToastCoroutine on the main thread.
 */
package com.dravorio.game.box.game.page.recommend

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.brv.BindingAdapter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.config.CheckNetworkOpenGameCoroutine
import com.dravorio.game.box.game.http.model.game.GameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AdSessionState

/**
 * 推薦頁 RecyclerView 的 BRV setup 區塊。
 */
internal class RecommendAdapterSetup(
    private val activity: RecommendActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // 註冊 GameModel 的條目類型
        setup.addType<GameModel>(LayoutTypeSelector)
        // 建立商品點擊監聽器，點擊的商品為原生商品時不處理
        val itemClick: BindingAdapter.BindingViewHolder.(Int) -> Unit = itemClick@{
            // The native check reads the model bound to this holder when the click happens, not
            // when the holder was bound.
            if (getModel<GameModel>().isNative) return@itemClick
            // 獲取當前點擊的商品模型
            val product = getModel<GameModel>()
            // 根據商品模型創建一個副本對象
            val gameModelCopy = GameModelCopy(
                id = product.id,
                name = product.name,
                description = product.description,
                iconUrl = product.iconUrl,
                iconType = product.iconType,
                iconHorUrl = product.iconHorUrl,
                iconHorType = product.iconHorType,
                iconVerUrl = product.iconVerUrl,
                iconVerType = product.iconVerType,
                sourceFrom = product.sourceFrom,
                remark = product.remark,
                forwardUrl = product.forwardUrl
            )
            // Id 4040 takes a shortcut. It goes straight to CheckNetworkOpenGameCoroutine without
            // building a recommend URL or checking the network here, and it returns so the rest of
            // the handler is skipped.
            if (getModel<GameModel>().id == 4040L) {
                GlobalScope.launch(Dispatchers.IO) {
                    CheckNetworkOpenGameCoroutine(activity, gameModelCopy).invoke()
                }
                return@itemClick
            }
            // 檢查是否有推薦的URL
            val recommendUrl = AdSessionState.buildGameUrl(gameModelCopy, true)
            // currentGameUrl is overwritten only when buildGameUrl returns non-null; otherwise its
            // earlier value stays.
            if (recommendUrl != null) {
                LogUtils.e("===========recommendUrl:$recommendUrl")
                AdSessionState.currentGameUrl = recommendUrl
            }
            // 在 IO 調度器中啟動協程
            GlobalScope.launch(Dispatchers.IO) {
                // 檢查網絡是否可用，再切到主執行緒執行對應的協程
                if (NetworkUtils.isAvailable()) {
                    // The availability check runs on IO. Each follow-up coroutine is run on
                    // Dispatchers.Main, with the current CoroutineScope passed as this.
                    withContext(Dispatchers.Main) {
                        // this@itemClick is the clicked BindingViewHolder, so ItemClickCoroutine
                        // receives the same holder whose model was copied above.
                        ItemClickCoroutine(this@itemClick, activity).invoke(this)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        NetworkErrorToastCoroutine().invoke(this)
                    }
                }
            }
        }
        // 為推薦卡片註冊點擊事件
        with(setup) { R.id.layoutHomeRecommendCv.onClick(itemClick) }
        // 條目內容的綁定
        setup.onBind(RecommendItemBinder)
    }
}

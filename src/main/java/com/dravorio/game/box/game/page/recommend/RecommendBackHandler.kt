package com.dravorio.game.box.game.page.recommend

import com.blankj.utilcode.util.ActivityUtils
import com.google.common.util.concurrent.d

/**
 * 返回時呼叫 d.J("recommend_page_back")，並關閉 RecommendActivity。
 */
internal object RecommendBackHandler : (Boolean) -> Unit {
    /**
     * The Boolean is ignored. d.J runs before RecommendActivity is finished.
     */
    override fun invoke(value: Boolean) {
        // 關閉推薦頁
        d.J("recommend_page_back")
        ActivityUtils.finishActivity(RecommendActivity::class.java)
    }
}

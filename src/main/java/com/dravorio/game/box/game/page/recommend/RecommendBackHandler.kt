package com.dravorio.game.box.game.page.recommend

import com.blankj.utilcode.util.ActivityUtils
import com.dravorio.game.box.game.utils.EventReporter

/**
 * 返回時呼叫 EventReporter.report("recommend_page_back")，並關閉 RecommendActivity。
 */
internal object RecommendBackHandler : (Boolean) -> Unit {
    /**
     * The Boolean is ignored. EventReporter.report runs before RecommendActivity is finished.
     */
    override fun invoke(value: Boolean) {
        // 關閉推薦頁
        EventReporter.report("recommend_page_back")
        ActivityUtils.finishActivity(RecommendActivity::class.java)
    }
}

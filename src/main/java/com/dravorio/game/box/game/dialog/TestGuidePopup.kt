/*
 * Attached popup that inflates layout_testguide and, in onCreate, binds the inflated view to its
 * generated binding class, so callers can reach its views through binding after creation.
 */
package com.dravorio.game.box.game.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.AttachPopupView
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.databinding.LayoutTestguideBinding

class TestGuidePopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_testguide
    }

    lateinit var binding : LayoutTestguideBinding
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView!!)!!
    }
}

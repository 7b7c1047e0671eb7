/*
 * Hosts the NavBeanHolder fragments in one container beside a drawer; its privacy, terms and
 * feedback entries get a press-scale effect and click handlers. onCreate restores the saved index,
 * adds all fragments, then shows the one at INITIAL_INDEX. Both onSaveInstanceState overloads
 * write currentIndex under curIndex.
 */
package com.dravorio.game.box.game

import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.dravorio.game.box.game.ads.google.BannerAdUtils
import com.dravorio.game.box.game.databinding.ActivityNavBinding

class NavActivity : AppCompatActivity(), HomeFragmentListener {

    lateinit var binding: ActivityNavBinding

    //当前显示的fragment item
    private var adManager: BannerAdUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // currentIndex lives in the companion object, so without a saved bundle it keeps any value
        // left by an earlier instance in the same process.
        savedInstanceState?.let {
            currentIndex = it.getInt("curIndex")
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nav)

        //添加按压效果，缩放动画
        ClickUtils.applyPressedViewScale(binding.layoutDrawer.drawerPrivacyClick)
        ClickUtils.applyPressedViewScale(binding.layoutDrawer.drawerTermsClick)
        ClickUtils.applyPressedViewScale(binding.layoutDrawer.drawerFeedbackClick)

        // The privacy entry passes INITIAL_INDEX and the terms entry passes INITIAL_INDEX + 1;
        // NavClickListener maps these to isPrivacy 0 and 1.
        binding.layoutDrawer.drawerPrivacyClick.setOnClickListener(
            NavClickListener(
                this,
                INITIAL_INDEX
            )
        )
        binding.layoutDrawer.drawerTermsClick.setOnClickListener(
            NavClickListener(
                this,
                INITIAL_INDEX + 1
            )
        )
        binding.layoutDrawer.drawerFeedbackClick.setOnClickListener(FeedbackClickListener())

        val navBean = NavBeanHolder.navBean
        // Adds every fragment, tagged with the name at the same position, and shows the one at
        // currentIndex, which may be the restored value.
        FragmentUtils.add(
            supportFragmentManager,
            navBean.fragment,
            binding.fragmentContainer.id,
            navBean.nameList,
            currentIndex
        )
        // After the add, the index is reset, and showHide makes the INITIAL_INDEX fragment the
        // visible one while hiding the rest.
        currentIndex = INITIAL_INDEX
        FragmentUtils.showHide(
            INITIAL_INDEX,
            navBean.fragment
        )
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt("curIndex", currentIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("curIndex", currentIndex)
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The fragment shown, kept in the saved state as curIndex. */
        @JvmField
        var currentIndex = 0
    }

    override fun onResume() {
        binding.adContainer?.post {
        }
        super.onResume()
    }

}

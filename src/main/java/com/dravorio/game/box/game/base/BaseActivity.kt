/*
 * Base for data-binding activities: the final onCreate fixes the setup order of edge-to-edge,
 * binding inflation, system bar hiding, and then the initView, initData and initListeners hooks.
 * It also gates interstitial ads on AdSessionState counts and keeps a single loading popup that is
 * reused across calls.
 */
package com.dravorio.game.box.game.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import adcallback.AdShowCallback
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.ads.google.manager.AdListenerProxy
import com.dravorio.game.box.game.ads.google.manager.AdLoadCallback
import com.dravorio.game.box.game.page.recommend.RecommendActivity
import session.AdSessionState

abstract class BaseActivity<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    AppCompatActivity()  {

    companion object{
        @JvmStatic
        fun dismissLoadingAd(mActivity: BaseActivity<*>){
            LogUtils.e("====================dismissLoadingAd:${mActivity.loadingPopup}")
            mActivity.loadingPopup?.dismiss()
        }
    }
    /**
     * Assigned in onCreate before initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    abstract fun initView()
    open fun initData() {}
    open fun initListeners() {}

    var loadingPopup: BasePopupView? = null

    /**
     * Final so subclasses cannot reorder setup; they plug in through the three init hooks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 开启沉浸式
        enableEdgeToEdge()
        binding = DataBindingUtil.setContentView(this, layoutId)
        ImmersionBar.with(this)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) // 隐藏导航栏
            .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏
            .init()
        initView()
        initData()
        initListeners()
    }


    /**
     * When the gate fails, callback(true) runs at once; for example, loadCount 1 with minLoadCount
     * 2 skips the ad.
     */
    fun showAd(placeName: String, callback: (Boolean) -> Unit){
        // With maxShowCount 3, shows stop once showCount reaches 3.
        val canShowAd = AdSessionState.loadCount >= AdSessionState.minLoadCount && AdSessionState.showCount < AdSessionState.maxShowCount
        if(canShowAd) {
            showLoadingAd()
            // showAd only works on a RecommendActivity, because this cast throws
            // ClassCastException on any other subclass.
            val showCallback = AdShowCallback((this as RecommendActivity), callback, subKind = 1)
            AdsManager.interstitialManager.let {
                // Installed before both branches so it covers both an immediate show and a show
                // after loading.
                it.showListener = AdListenerProxy(showCallback, 0)
                if (AdsManager.interstitialAd != null) {
                    AdsManager.showInterstitial(this, placeName)
                } else {
                    // A kind 0 load callback shows the ad on success and posts onShowFailed on the
                    // main thread on failure.
                    it.loadCallback = AdLoadCallback(this, placeName, showCallback, 0)
                    it.loadInterstitial(this)
                }
            }
        }else{
            callback.invoke(true)
        }
    }

    // 显示加载进度
    fun showLoadingAd(){
        LogUtils.e("====================showLoadingAd:${loadingPopup}")
        // The existing popup is reused and shown only if it is hidden, so repeated calls do not
        // stack popups.
        loadingPopup?.let {
            LogUtils.e("====================showLoadingAd.isShow:${it.isShow}")
            if (!it.isShow) {
                it.show()
            }
        } ?:run {
            LogUtils.e("====================showLoading")

            // Built on the first call only; the back press dismisses it but outside touches do
            // not.
            loadingPopup = XPopup.Builder(this)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show()
        }
    }

}

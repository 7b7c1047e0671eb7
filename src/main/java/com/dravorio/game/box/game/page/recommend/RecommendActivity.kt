/*
 * Runs the recommended-games page. initData sets up a two-column grid and requests the game list,
 * initView reports the visit, initListeners wires three clickable areas to RecommendClickListener,
 * and onResume prepares the native and banner ads. The response is split: the game with id 4040
 * becomes selectedGame and is shown in the top banner image, and the remaining games fill
 * recommendList for the grid. RecommendClickListener reads selectedGame when a banner is clicked.
 * onBackPressed either leaves at once or first shows an interstitial, depending on how
 * AdSessionState.adBackCount compares with adBackThreshold.
 */
package com.dravorio.game.box.game.page.recommend

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.gms.ads.LoadAdError
import com.dravorio.game.box.game.utils.EventReporter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.ads.google.BannerAdUtils
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.databinding.ActivityRecommendBinding
import com.dravorio.game.box.game.http.model.BaseBean
import com.dravorio.game.box.game.http.model.game.GameApi
import com.dravorio.game.box.game.http.model.game.GameModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import session.AdSessionState

/**
 * Grid of recommended games from GameApi. The entry with id 4040 becomes selectedGame and its
 * image goes into recommendBannerTopImg; the other entries fill the grid.
 */
class RecommendActivity : BaseActivity<ActivityRecommendBinding>(R.layout.activity_recommend) {

    /**
     * defaultIndex is the action code given to the return icon's listener, and
     * RecommendClickListener treats 0 as a back press.
     */
    companion object {
        private const val defaultIndex = 0
    }
    /**
     * This is the backing list for the grid. It is handed to the adapter at setup and again after
     * the response appends the games whose id is not 4040.
     */
    val recommendList = ArrayList<GameModel>()
    /**
     * The manager is created on the first onResume and reused by later resumes, and onDestroy
     * destroys the native ad it holds.
     */
    @JvmField
    var nativeAdManager: NativeAdManager? = null
    /**
     * The banner manager is created and told to load only on the first onResume, because later
     * resumes find it non-null.
     */
    var bannerAdManager: BannerAdUtils? = null
    /**
     * selectedGame stays null until a response contains an entry with id 4040, and while it is
     * null both banner clicks in RecommendClickListener do nothing.
     */
    var selectedGame: GameModel? = null
    /**
     * This is the page number sent with GameApi. Because it is fixed, only one page is ever
     * requested.
     */
    val pageId: Long = 1
    override fun initData() {
        // The grid uses two columns with grid-oriented dividers. Its adapter setup comes from
        // RecommendAdapterSetup and starts on the still empty recommendList.
        binding.recommendRv.grid(2).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup(RecommendAdapterSetup(this)).models = recommendList

        // A single request is made for the list. onHttpStart shows loading, onHttpFail shows the
        // empty state, and onHttpSuccess fills the page.
        EasyHttp.get(this).api(GameApi(4027, 100, pageId))
            .request(object : OnHttpListener<BaseBean<List<GameModel>?>?> {
                override fun onHttpStart(call: Call?) {
                    super<OnHttpListener>.onHttpStart(call)
                    binding.recommendRvState.showLoading()
                }

                override fun onHttpFail(throwable: Throwable?) {
                    binding.recommendRvState.showEmpty()
                }

                // Code 200 with non-empty data shows the grid. Any other result, or an exception,
                // shows the empty state.
                override fun onHttpSuccess(result: BaseBean<List<GameModel>?>?) {
                    // A null result skips every branch, so the state view keeps showing loading.
                    result?.let {
                        try {
                            if (it.code == 200) {
                                if(it.data!=null){

                                    if (it.data!!.isNotEmpty()) {
                                        val gamelists = result.data
                                       // partition keeps order, putting id 4040 entries in
                                       // moreList and the rest in falseMoreList. For example, ids
                                       // [12, 4040, 7] give moreList [4040] and falseMoreList [12,
                                       // 7].
                                       val(moreList,falseMoreList) =  gamelists!!.partition { it.id==4040L }

                                        LogUtils.e("=========falseMoreList:$moreList")
                                        // Any exception thrown while setting up the banner is
                                        // swallowed here, so the grid below still fills.
                                        try {
                                            // Only the first 4040 entry becomes selectedGame, and
                                            // any further 4040 entries reach neither the banner
                                            // nor the grid.
                                            if (moreList.isNotEmpty()){
                                                selectedGame = moreList[0]
                                                // When iconHorType is "01", the horizontal icon path
                                                // is appended to a fixed base address; any other
                                                // type loads iconHorUrl as given. A placeholder
                                                // shows until the image arrives.
                                                Glide.with(this@RecommendActivity)
                                                    .load(if(moreList[0].iconHorType=="01") "https://api.puzzlebox.example/"+moreList[0].iconHorUrl else moreList[0].iconHorUrl)
                                                    .placeholder(R.drawable.placeholder_h_icon)
                                                    .into(binding.recommendBannerTopImg)
                                            }


                                        }catch (e:Exception){

                                        }
                                        // addAll appends, so the grid shows the non-4040 games in
                                        // response order.
                                        recommendList.addAll(falseMoreList)
                                        binding.recommendRvState.showContent()
                                        binding.recommendRvState.loaded=true

                                        // The filled list is handed to the adapter again, since
                                        // the assignment at setup happened while the list was
                                        // empty.
                                        binding.recommendRv.bindingAdapter.models = recommendList
                                    } else binding.recommendRvState.showEmpty()
                                } else binding.recommendRvState.showEmpty()
                            } else binding.recommendRvState.showEmpty()
                        } catch (e: Exception) {
                            // An exception anywhere in reading the response falls back to the
                            // empty state, the same outcome as a non-200 code.
                            binding.recommendRvState.showEmpty()
                        }

                    }
                }
            })
    }

    override fun initListeners() {
        // The return icon uses action 0, the top banner action 1 and the home banner action 2.
        // RecommendClickListener treats 0 as back and opens selectedGame for the other two.
        binding.recommendReturnIconClick.setOnClickListener(RecommendClickListener(this@RecommendActivity, defaultIndex))

        binding.recommendBannerTopContainer.setOnClickListener(RecommendClickListener(this@RecommendActivity, 1))

        binding.homeBannerClick.setOnClickListener(RecommendClickListener(this@RecommendActivity, 2))
    }

    override fun initView() {
        // The first visit stores the flag and passes "recommend_page_first" to EventReporter.report; every later
        // visit passes "recommend_page".
        if (!SPUtils.getInstance().contains("isRecommendPage")){
            SPUtils.getInstance().put("isRecommendPage",true)
            EventReporter.report("recommend_page_first")
        }else{
            EventReporter.report("recommend_page")
        }
    }

    /**
     * navigateAway (RecommendBackHandler) reports recommend_page_back and finishes, also from the ad callbacks.
     * Below the threshold super.onBackPressed() leaves at once; at it, the page waits for the ad.
     */
    override fun onBackPressed() {
        // Wrapping RecommendBackHandler in one lambda lets every exit path below pass true in the
        // same way.
        val navigateAway: (Boolean) -> Unit = {
            RecommendBackHandler(it)
        }

        // 检查广告间隔与加载
        val adBackCount = AdSessionState.adBackCount
        // As an example, with a threshold of 3, presses that see counts 0, 1 and 2 leave at once
        // and raise the count to 3, and the next press takes the ad path. This method never resets
        // the count.
        val adBackThreshold = AdSessionState.adBackThreshold
        if (adBackCount >= adBackThreshold) {
            // 达到门槛，显示加载弹窗并加载广告
            showLoadingAd()
            // The listener is set before showing or loading, so both dismissal and a failed show
            // lead to navigateAway. The impression, click and shown callbacks do nothing.
            AdsManager.interstitialManager.setAdListener(object : AdsManager.AdListener {
                override fun onAdDismissed() { navigateAway(true) }
                override fun onAdFailedToShow() { navigateAway(true) }
                override fun onAdImpression() {Unit  }
                override fun onAdClicked() {Unit  }
                override fun onAdShown() {Unit }
                override fun onAdShowedFullScreenContent() { }
            })
            // An interstitial that is already loaded is shown at once under the placement
            // rcmd_back. Otherwise one is loaded first.
            if (AdsManager.interstitialAd != null) {
                AdsManager.showInterstitial(this, "rcmd_back")
            } else {
                // The load callback is registered before loadInterstitial is called. A loaded ad
                // is then shown, and a load error leaves the page without an ad.
                AdsManager.interstitialManager.setLoadCallback(object : AdsManager.LoadCallback {
                    override fun onAdLoaded() { AdsManager.showInterstitial(this@RecommendActivity, "rcmd_back") }
                    override fun onAdFailedToLoad(error: LoadAdError) { navigateAway(true) }
                })
                AdsManager.interstitialManager.loadInterstitial(this@RecommendActivity)
            }
            // The ad's listeners leave the page once it closes or fails.
            return
        } else {
            // 未达到门槛，递增计数直接退出
            AdSessionState.adBackCount = adBackCount + 1
            navigateAway(true)
        }
        // This line is reached only from the below-threshold branch, right after navigateAway,
        // because the ad branch returns before it.
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The native ad held by the manager, if any, is destroyed before the activity is torn
        // down.
        nativeAdManager?.nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The manager survives across resumes, so an ad loaded earlier is shown again instead of
        // being reloaded.
        if (nativeAdManager==null)nativeAdManager=NativeAdManager()
        // Every callback below mutates and reassigns this same params object for recommendAdNativeTopContainer.
        val layoutParams: ViewGroup.LayoutParams = binding.recommendAdNativeTopContainer.layoutParams
        // A fresh listener replaces the previous one on every resume. Only dismissal and a failed
        // show change the layout, and the other callbacks do nothing.
        nativeAdManager?.setAdListener(object : NativeAdManager.AdListener {
            override fun onAdDismissed() {
                lifecycleScope.launch {
                    // When the ad is dismissed or fails to show, the height is set from EventReporter.dpToPx(this,
                    // 200f).
                    layoutParams.height = EventReporter.dpToPx(this@RecommendActivity, 200f)
                    binding.recommendAdNativeTopContainer.layoutParams = layoutParams
                }
            }

            override fun onAdFailedToShow() {
                lifecycleScope.launch {
                    layoutParams.height = EventReporter.dpToPx(this@RecommendActivity, 200f)
                    binding.recommendAdNativeTopContainer.layoutParams = layoutParams
                }
            }

            override fun onAdImpression() {Unit}
            override fun onAdShowedFullScreenContent() {Unit}
            override fun onAdClicked() {Unit}
            override fun onAdLoaded() {Unit}
            override fun onAdFailedToLoad(error: LoadAdError) {Unit}

        })
        // With no loaded ad, recommendAdNativeTopContainer is set to WRAP_CONTENT on success or to the EventReporter.dpToPx height on failure.
        // With a loaded ad, recommendAdNativeTopContainer is set to WRAP_CONTENT and the ad is shown immediately.
        if (nativeAdManager?.nativeAd==null){
            // The callback is registered before loadNativeAd so the result is delivered here. On
            // success the container is resized before showNativeAd fills it; on failure the
            // load-error event is reported before the resize.
            nativeAdManager?.setLoadCallback(object : NativeAdManager.LoadCallback {
                override fun onAdLoaded() {
                    lifecycleScope.launch {
                        lifecycleScope.launch {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.recommendAdNativeTopContainer.layoutParams = layoutParams
                            nativeAdManager?.showNativeAd(this@RecommendActivity, binding.recommendAdNativeTopContainer)
                        }
                    }
                }

                override fun onAdFailedToLoad(error: String) {
                    EventReporter.report("ad_native_recommend_load_error")
                    lifecycleScope.launch {
                        lifecycleScope.launch {
                            layoutParams.height = EventReporter.dpToPx(this@RecommendActivity, 200f)
                            binding.recommendAdNativeTopContainer.layoutParams = layoutParams
                        }
                    }
                }

            })
            nativeAdManager?.loadNativeAd(this@RecommendActivity)
        }
        else{
            // The resize is dispatched to Main while showNativeAd runs right away, so the ad can
            // be placed before the height change is applied.
            GlobalScope.launch(Dispatchers.Main) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.recommendAdNativeTopContainer.layoutParams = layoutParams
            }
            nativeAdManager?.showNativeAd(this@RecommendActivity,binding.recommendAdNativeTopContainer)
        }
        // Only the first resume creates the banner manager and loads a banner into
        // recommendAdBannerEndContainer.
        if (bannerAdManager==null){
            bannerAdManager= BannerAdUtils()
            bannerAdManager!!.loadBanner(this@RecommendActivity,binding.recommendAdBannerEndContainer)
        }
    }
}

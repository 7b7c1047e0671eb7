/*
 * Builds the home screen: a two-column recommendation grid, a banner game, a drawer with privacy,
 * terms and feedback links, a random-game button, and banner and native ads. One game-list request
 * in initData fills both recommendList and bannerGame, and onClick reads them later. Banner clicks
 * need bannerGame, and the random button picks from recommendList while skipping native-ad
 * placeholders. A click counter kept in AdSessionState decides which of two launch paths a random
 * pick takes. onResume creates the ad helpers once and reuses them on later resumes, and onDestroy
 * releases the native ad.
 */
package com.dravorio.game.box.game.page.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.staggered
import com.dravorio.game.box.game.utils.EventReporter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.BannerAdUtils
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.config.checkNetwork
import com.dravorio.game.box.game.databinding.ActivityHomeBinding
import com.dravorio.game.box.game.dialog.PrivacyPopup
import com.dravorio.game.box.game.http.model.BaseBean
import com.dravorio.game.box.game.http.model.game.GameApi
import com.dravorio.game.box.game.http.model.game.GameModel
import com.dravorio.game.box.game.page.feedback.FeedbackActivity
import com.dravorio.game.box.game.page.privacy.PrivacyActivity
import com.dravorio.game.box.game.page.recommend.RecommendActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import session.AdSessionState
import java.util.ArrayList

class HomeActivity : BaseActivity<ActivityHomeBinding>(R.layout.activity_home),
    View.OnClickListener {
    /**
     * Backing list for the recommendation adapter; it holds games plus native-ad placeholders
     * (isNative true), and the request callback adds to it by appending.
     */
    val recommendList = ArrayList<GameModel>()
    /**
     * Null until a game-list response supplies a banner game, either in initData here or through
     * BannerListListener; banner clicks do nothing while it is null.
     */
    var bannerGame: GameModel? = null

    @SuppressLint("CheckResult", "SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        //初始化主页
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With gap handling off, the staggered layout does not move items between columns to close
        // gaps left by items of different heights.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.homeRecommendRv.layoutManager = staggeredGridLayoutManager
        val gridSpaceItemDecoration = SpaceItemDecoration()
        // Both spacings are 10dp, converted to pixels for the current screen density.
        val horizontalDecoration = EventReporter.dpToPx(this, 10f)
        val verticalDecoration = EventReporter.dpToPx(this, 10f)
        gridSpaceItemDecoration.edgeSpacing = horizontalDecoration
        gridSpaceItemDecoration.spacing = verticalDecoration
        binding.homeRecommendRv.addItemDecoration(gridSpaceItemDecoration)
        //初始化推荐列表
        val homeRecommendRv = binding.homeRecommendRv
        homeRecommendRv.staggered(1)
        val adapter = BindingAdapter()
        HomeAdapterSetup(this).invoke(adapter, homeRecommendRv)
        homeRecommendRv.adapter = adapter
        // The adapter gets recommendList itself, so the games appended on success land in this
        // same list.
        adapter.models = recommendList
        //推荐列表和Banner
        EasyHttp.get(this)
            .api(GameApi(4027L, 100L, 1L, "asc", false, false, "sort"))
            .request(object : OnHttpListener<BaseBean<MutableList<GameModel>>> {
                // The loading state shows from request start until the success or failure callback
                // replaces it with the content or empty state.
                override fun onHttpStart(call: Call?) {
                    super.onHttpStart(call)
                    binding.homeRecommendRvState.showLoading()
                }

                override fun onHttpEnd(call: Call?) {
                    super.onHttpEnd(call)
                }

                override fun onHttpSuccess(result: BaseBean<MutableList<GameModel>>?) {
                    try {
                        // A non-200 code or an empty data list shows the empty state. A null data
                        // list throws on the !! and the outer catch shows it too.
                        if (result?.code?.toInt() == 200) {
                            if (result.data?.size!! > 0) {
                                val webList = result.data!!
                                // The response is split by id: items with id 4040 are banner
                                // candidates and all other items go to the grid, so the banner
                                // game never appears among the recommendations.
                                val bannerList = webList.filter {
                                    it.id == 4040L
                                }
                                val gameList = webList.filterNot {
                                    it.id == 4040L
                                }
                                LogUtils.e("=========falseMoreList:${bannerList}")
                                //设置BannerBean
                                try {
                                    // The inner catch keeps an error while setting up the banner
                                    // from skipping the grid fill below.
                                    if (bannerList.isNotEmpty()) {
                                        bannerGame = bannerList[0]
                                        Glide.with(this@HomeActivity)
                                            .load(
                                                if (bannerList[0].iconHorType == "01") "https://api.sample.example/" + bannerList[0].iconHorUrl
                                                else bannerList[0].iconHorUrl
                                            )
                                            .placeholder(R.drawable.placeholder_h_icon)
                                            .into(binding.homeBannerImg)
                                        binding.homeBannerText.text = "More"
                                    }
                                }catch (_:Exception){}

                                // Only the first 10 grid games are kept. The loop's range is fixed
                                // from the size before any insertion, so with 10 games i runs from
                                // 0 to 9 and only i = 5 matches, which puts a placeholder at index
                                // 5 for 11 items in all. With 5 or fewer games, no placeholder is
                                // added.
                                val newList = gameList.take(10).toMutableList()
                                // 遍历列表，在特定的索引位置插入占位模型。
                                for (i in newList.indices) {
                                    // 检查索引是否不为0，并是否是每个第五个位置。
                                    if (i % 5 == 0 && i != 0) {
                                        newList.add(
                                            i, GameModel(isNative = true)
                                        )
                                    }
                                }
                                // Items are appended to the existing list, and handing it to
                                // models again lets the grid show them together with the content
                                // state.
                                recommendList.addAll(newList)
                                binding.homeRecommendRvState.showContent()
                                binding.homeRecommendRv.models = recommendList
                            } else binding.homeRecommendRvState.showEmpty()
                        } else binding.homeRecommendRvState.showEmpty()
                    } catch (_: Exception) {
                        binding.homeRecommendRvState.showEmpty()
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    binding.homeRecommendRvState.showEmpty()
                }

            })
        //隐私协议弹窗
        if (!SPUtils.getInstance().contains("isPrivacy")) {
            // The popup shows on every start until the "isPrivacy" key exists in SPUtils' store.
            // Back presses and outside taps cannot dismiss it, so only the popup itself can close
            // it.
            EventReporter.report("dialog_privacy_show")
            XPopup.Builder(this)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(PrivacyPopup(this))
                .show()
        }
        //启动动画
        val anim = AnimationUtils.loadAnimation(this, R.anim.home_random_anim)
        binding.homeRandomGameIcon.startAnimation(anim)
        anim.repeatCount = Animation.INFINITE
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun initListeners() {
        // The three header targets get an enlarged touch area of 20 and a press-scale effect; the
        // drawer links get only the scale effect.
        ClickUtils.expandClickArea(binding.homeBannerClick, 20)
        ClickUtils.expandClickArea(binding.homeDrawerClick, 20)
        ClickUtils.expandClickArea(binding.homeRecommendAllClick, 20)
        ClickUtils.applyPressedViewScale(binding.homeBannerClick)
        ClickUtils.applyPressedViewScale(binding.homeDrawerClick)
        ClickUtils.applyPressedViewScale(binding.homeRecommendAllClick)
        ClickUtils.applyPressedViewScale(binding.homeDrawerContent.drawerPrivacyClick)
        ClickUtils.applyPressedViewScale(binding.homeDrawerContent.drawerTermsClick)
        ClickUtils.applyPressedViewScale(binding.homeDrawerContent.drawerFeedbackClick)
        binding.homeRecommendAllClick.setOnClickListener(this)
        // The banner image and its click area both lead to the same banner branch in onClick.
        binding.homeBannerClick.setOnClickListener(this)
        binding.homeBannerImg.setOnClickListener(this)
        binding.homeDrawerClick.setOnClickListener(this)
        binding.homeRandomGameIcon.setOnClickListener(this)
        binding.homeDrawerContent.drawerPrivacyClick.setOnClickListener(this)
        binding.homeDrawerContent.drawerTermsClick.setOnClickListener(this)
        binding.homeDrawerContent.drawerFeedbackClick.setOnClickListener(this)

    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The "isHomePage" key marks the first visit: the first run stores it and reports
        // home_page_first, and each later run reports home_page.
        if (!SPUtils.getInstance().contains("isHomePage")) {
            SPUtils.getInstance().put("isHomePage", true)
            EventReporter.report("home_page_first")
        } else {
            EventReporter.report("home_page")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {
        // Each registered view arrives here and is matched by id; a null view or an unlisted id
        // falls through with no action.
        when (v?.id) {
            R.id.homeDrawerClick -> {
                EventReporter.report("home_drawer_click")
                binding.homeDrawer.open()
            }
            //推荐模块
            R.id.homeRecommendAllClick -> {
                EventReporter.report("home_all_click")
                ActivityUtils.startActivity(this, RecommendActivity::class.java)
            }
            //随机游戏
            R.id.homeRandomGameIcon -> {
                EventReporter.report("home_random_click")
                //从recommendList中排除广告模块后随机取一个游戏
                var gameBean: GameModel? = null
                // The pick runs inside try. When recommendList holds no real games, the range 0
                // until 0 is empty, so random() throws and the catch swallows it. gameBean then
                // stays null and the click does nothing.
                try {
                    val list = mutableListOf<GameModel>()
                    for (i in recommendList.indices) {
                        if (!recommendList[i].isNative) {
                            list.add(recommendList[i])
                        }
                    }
                    val range = 0 until list.size
                    gameBean =
                        list[range.random()]
                } catch (_: Exception) {
                }
                if (gameBean != null) {
                    //获取随机游戏的间隔
                    val intervalClick = AdSessionState.randomInterval
                    // With an interval above 1, a count that is a multiple of the interval takes
                    // this branch: for an interval of 3, counts 0, 3 and 6 build a game URL and go
                    // through jumpToLoading, while all other counts go to RandomGameLauncher. An
                    // interval of 1 or less always takes the else branch. Both branches add one to
                    // the count.
                    if (intervalClick > 1 && AdSessionState.randomClickCount % intervalClick == 0L) {
                        val autoGame = AdSessionState.buildGameUrl(
                            GameModelCopy(
                                id = gameBean.id,
                                name = gameBean.name,
                                description = gameBean.description,
                                iconUrl = gameBean.iconUrl,
                                iconType = gameBean.iconType,
                                iconHorUrl = gameBean.iconHorUrl,
                                iconHorType = gameBean.iconHorType,
                                iconVerUrl = gameBean.iconVerUrl,
                                iconVerType = gameBean.iconVerType,
                                sourceFrom = gameBean.sourceFrom,
                                remark = gameBean.remark,
                                forwardUrl = gameBean.forwardUrl
                            ), true
                        )
                        // A null URL leaves any earlier currentGameUrl in place; the counter still
                        // advances and the game still opens.
                        if (autoGame != null) {
                            AdSessionState.currentGameUrl = autoGame
                        }
                        AdSessionState.randomClickCount += 1
                        GlobalScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.Main){
                                // gameBean is a GameModel, so this call resolves to the suspend
                                // overload below, which can only run inside a coroutine.
                                jumpToLoading(gameBean)
                            }
                        }
                    } else {
                        GlobalScope.launch(Dispatchers.Main, block = RandomGameLauncher(gameBean, this))
                        AdSessionState.randomClickCount += 1
                    }
                }
            }

            //BannerBean
            R.id.homeBannerImg, R.id.homeBannerClick -> {
                if(bannerGame==null){
                    return
                }
                val bannerModel =
                    GameModelCopy(
                        id = bannerGame!!.id,
                        name = bannerGame!!.name,
                        description = bannerGame!!.description,
                        iconUrl = bannerGame!!.iconUrl,
                        iconType = bannerGame!!.iconType,
                        iconHorUrl = bannerGame!!.iconHorUrl,
                        iconHorType = bannerGame!!.iconHorType,
                        iconVerUrl = bannerGame!!.iconVerUrl,
                        iconVerType = bannerGame!!.iconVerType,
                        sourceFrom = bannerGame!!.sourceFrom,
                        remark = bannerGame!!.remark,
                        forwardUrl = bannerGame!!.forwardUrl
                    )
                // As in the random branch, a null URL keeps the previous currentGameUrl.
                val gameObject = AdSessionState.buildGameUrl(bannerModel, true)
                if (gameObject != null) {
                    LogUtils.e("===========homeUrl:$gameObject")
                    AdSessionState.currentGameUrl = gameObject
                }
                // The coroutine starts on IO but switches to Main before calling jumpToLoading.
                // Its GameModelCopy overload then launches HomeBannerClickRouter on IO.
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        jumpToLoading(bannerModel)
                    }
                }
            }

            R.id.drawerTermsClick -> {
                EventReporter.report("home_terms_click")
                val intent = Intent(this, PrivacyActivity::class.java)
                // Terms and privacy open the same screen; the "isPrivacy" extra is 1 for terms and
                // 0 for privacy.
                intent.putExtra("isPrivacy", 1)
                ActivityUtils.startActivity(intent)
            }

            R.id.drawerPrivacyClick -> {
                EventReporter.report("home_privacy_click")
                val intent = Intent(this, PrivacyActivity::class.java)
                intent.putExtra("isPrivacy", 0)
                ActivityUtils.startActivity(intent)
            }

            R.id.drawerFeedbackClick -> {
                EventReporter.report("home_feedback_click")
                ActivityUtils.startActivity(FeedbackActivity::class.java)
            }
        }


    }


    //广告组件
    var adLoader: BannerAdUtils? = null
    @JvmField
    var adManager: NativeAdManager? = null

    @SuppressLint("VisibleForTests")
    override fun onResume() {
        super.onResume()
        // The banner helper is created and loaded on the first resume only; later resumes keep the
        // existing one.
        if (adLoader == null) {
            adLoader = BannerAdUtils()
            adLoader!!.loadBanner(this, binding.homeAdBanner)
        }
        //初始化广告管理
        if (adManager == null) {
            adManager = NativeAdManager()
        }
        //Layout
        val adLayoutParams: ViewGroup.LayoutParams = binding.homeAdNativeContainer.layoutParams
        // The callback is replaced on every resume and gets the container's layout params as read
        // before any change below.
        adManager?.callback = HomeActivityAdCallback(adLayoutParams, this)
        //loadAd
        if (adManager?.nativeAd == null) {
            // A listener is attached and an ad is requested only while no native ad is held. Once
            // one exists, later resumes reset the container's layout params on the main thread and
            // show the held ad again.
            adManager?.adListener = HomeActivityAdCallback(this, adLayoutParams)
            adManager?.loadAd(this)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                binding.homeAdNativeContainer.layoutParams = adLayoutParams
            }
            adManager?.showNativeAd(this, binding.homeAdNativeContainer)
        }
    }

    /** The banner game's path: its click router checks the network, reports the click and opens the game. */
    private fun jumpToLoading(game: GameModelCopy) {
        GlobalScope.launch(Dispatchers.IO, block = HomeBannerClickRouter(game, this))
    }

    /** The random game's loading path: its details screen, once the network is checked. */
    private suspend fun jumpToLoading(game: GameModel) = checkNetwork(AdSessionState.copyOf(game))

    override fun onDestroy() {
        // The held native ad is destroyed before the activity itself is torn down.
        adManager?.nativeAd?.destroy()
        super.onDestroy()
    }

}

/*
 * Shows a banner image and a two-column recommendation grid, each filled by its own GET request
 * sent from onCreateView. The order inside onCreateView is: set the bars, inflate the binding,
 * install the grid adapter, then send the banner request (one item) and the list request (up to
 * 100 items). Each success callback writes straight into the binding. The hosting activity is kept
 * as a HomeFragmentListener only while the fragment is attached.
 */
package com.dravorio.game.box.game

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.GetRequest
import com.dravorio.game.box.game.databinding.FragmentHomeBinding
import com.dravorio.game.box.game.http.model.BaseBean
import com.dravorio.game.box.game.http.model.game.GameApi
import com.dravorio.game.box.game.http.model.game.GameModel

class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding

    /**
     * Set only when the hosting activity implements HomeFragmentListener; otherwise it stays null,
     * and onDetach clears it.
     */
    private var activityCreator: HomeFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is HomeFragmentListener) {
            activityCreator = activity as HomeFragmentListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this)
            .fullScreen(false) //is being used to control whether the content view should be drawn under the status bar or navigation bar
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) // Hide the navigation bar and extend the content view to the ends of the device.
            .hideBar(BarHide.FLAG_HIDE_BAR) // Hide all bars.
            .init()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
        // This must run before the list request returns, because its success handler expects this
        // BindingAdapter and throws if it is missing.
        binding.homeRecommendRv.grid(2).setup { addType<GameModel>(R.layout.layout_home_recommend) }


        activity?.let { app ->
            val request: GetRequest = EasyHttp.get(app)
                .api(GameApi(parentId = 4038, pageSize = 1, 1))

            request.request(object : OnHttpListener<BaseBean<List<GameModel>>> {
                override fun onHttpSuccess(data: BaseBean<List<GameModel>>?) {
                    // Any other code, a null body or an empty list leaves the banner image
                    // untouched.
                    if (data?.code == 200 && data.data != null && data.data!!.isNotEmpty()) {
                        // Only the first item is used. When its iconHorType is "01", the stored
                        // path is prefixed with the image host; otherwise iconHorUrl is passed as
                        // it is.
                        Glide.with(app).load(
                            if (data.data!![0].iconHorType == "01"){
                                "https://images.mirror.example/" + data.data!![0].iconHorUrl
                    }else{
                                data.data!![0].iconHorUrl
                    }
                        ).placeholder(R.drawable.placeholder_h_icon)
                            .into(binding.bannerImage)
                    }
                }

                // Failures are ignored, and the banner keeps what the layout gave it.
                override fun onHttpFail(throwable: Throwable?) {

                }
            })
        }

        activity?.let { app ->
            val request: GetRequest = EasyHttp.get(app)
                .api(GameApi(parentId = 4027, pageSize = 100, 1))

            request.request(object : OnHttpListener<BaseBean<List<GameModel>>> {
                override fun onHttpSuccess(data: BaseBean<List<GameModel>>?) {
                    if (data?.code == 200 && data.data != null && data.data!!.isNotEmpty()) {
                        // Items whose sourceFrom is "00" are moved to the end; partition keeps the
                        // relative order inside each group.
                        val (list1, list2) = data.data!!.partition { it.sourceFrom == "00" }
                        val reorderedList = list2 + list1

                        val newList = reorderedList.toMutableList()

                        // The range is fixed at the list size before any insert. With 12 items, i
                        // runs from 0 to 11: an empty GameModel goes in at 5 and again at 10,
                        // later items shift right, and the list ends with 14 entries.
                        for (i in 0 until newList.size) {
                            if (i % 5 == 0 && i != 0) {
                                val emptyItem = GameModel(isEmpty = true)
                                newList.add(i, emptyItem)
                            }
                        }

                        // Then every item whose sourceFrom is "01" is moved to the front, again
                        // keeping its order.
                        val (list3, list4) = newList.partition { it.sourceFrom == "01" }
                        val finalList = list3 + list4


                        val adapter = binding.homeRecommendRv.adapter as? BindingAdapter
                            ?: throw NullPointerException("RecyclerView without BindingAdapter")
                        adapter.models = finalList

                    }
                }

                // Failures are ignored, and the grid keeps its current models.
                override fun onHttpFail(throwable: Throwable?) {

                }
            })
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        activityCreator = null
    }
}

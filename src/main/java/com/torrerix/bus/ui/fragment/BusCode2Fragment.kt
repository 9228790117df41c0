/*
 * Shows a three-tab bus card screen in which each tab click swaps a freshly inflated layout into
 * flContent. The NFC tab lists stored BusCard rows from BusCardViewModel and opens the add or
 * detail screen. The other two tabs show an open-code button. That button checks that the target
 * app is installed, loads an interstitial ad and then launches the target through jumpApp. Which
 * tab is active lives only in the three buttons' isSelected flags, which openCode, playAd and
 * jumpApp read to pick the target. The canJump flag and jumpJob let the ad callbacks and a
 * two-second timer race so that the launch happens at most once per playAd.
 */
package com.torrerix.bus.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ju.lang.ad.constants.TorreRixAdType
import com.torrerix.bus.R
import com.torrerix.bus.databinding.FragmentBusCode2Binding
import com.torrerix.bus.ui.activity.AddBusCardActivity
import com.torrerix.bus.ui.activity.BusCardDetailActivity
import com.torrerix.bus.ui.adapter.BusCardAdapter
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.branevan.game.business.ad.BusinessAdCallbackImpl
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.business.data.BusinessAdData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obraren.game.base.ui.BaseFragment
import com.obraren.game.base.util.Ext.setChangeTextSizeAndColorAndIcon
import com.obraren.game.base.util.SensorHelper
import com.obraren.tools.dao.entity.BusCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringDecoder

class BusCode2Fragment :
    BaseFragment<FragmentBusCode2Binding>(), View.OnClickListener, OnItemClickListener {

    /**
     * Armed by playAd and cleared by the first jumpApp that passes the check. Later callers then
     * return early: if onFail jumps at 500 ms and onSuccess arrives afterwards, onSuccess finds it
     * false.
     */
    private var canJump = false
    /**
     * Fallback timer from the latest playAd. It is cancelled when the ad shows or fails.
     */
    private var jumpJob: Job? = null

    /**
     * Scoped to this fragment, so the same instance and its cardLiveData survive tab switches.
     */
    private val viewModel: BusCardViewModel by lazy {
        ViewModelProvider(this)[BusCardViewModel::class.java]
    }


    /**
     * Selects the NFC tab and rebuilds its content. It runs from onViewInflate as the default tab
     * and again from onClick on every NFC tab click.
     */
    private fun clickBtnNfcCard() {
        binding.btnNfcCard.isSelected = true
        binding.btnNfcCard.setTextColor(resources.getColor(R.color.c_383838))
        binding.btnApplyCode.isSelected = false
        binding.btnApplyCode.setTextColor(resources.getColor(R.color.c_A6A6A6))
        binding.btnWeixinCode.isSelected = false
        binding.btnWeixinCode.setTextColor(resources.getColor(R.color.c_A6A6A6))

        // Clearing first keeps the tab layouts from stacking on top of each other in the
        // container.
        binding.flContent.removeAllViews()

        // Inflated without a parent, so the XML root's layout attributes are not turned into
        // LayoutParams; addView later applies the container's defaults.
        val newView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_nfc, null)


        val addNfc = newView.findViewById<AppCompatTextView>(R.id.tv_nfc_add)
        addNfc.setOnClickListener {
            startActivity(Intent(requireContext(),AddBusCardActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val recyclerView = newView.findViewById<RecyclerView>(R.id.recyclerView)
        val emptyView = newView.findViewById<LinearLayoutCompat>(R.id.empty_view)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        val busCardAdapter = BusCardAdapter()
        busCardAdapter.setOnItemClickListener(this)
        recyclerView.adapter = busCardAdapter

        // Each NFC click builds a new adapter and views. Dropping the earlier observers stops old
        // ones from accumulating and updating views that are no longer shown.
        viewModel.cardLiveData.removeObservers(this)
        viewModel.cardLiveData.observe(this) {
            // A null or empty list hides the list and shows the empty view; otherwise setList
            // replaces the adapter's contents.
            if (it.isNullOrEmpty()) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                busCardAdapter.setList(it)
            }
        }

        // The observer is registered first, so the loaded list reaches the adapter created in this
        // call.
        viewModel.getAllBusCard()


        binding.flContent.addView(newView)
    }

    /**
     * Performs the actual launch at most once per armed attempt. With the WEIXIN tab selected it
     * sends a release-type mini program request; otherwise it starts an Intent built from an
     * action and a Uri. The install check is repeated here because this runs after the ad,
     * separately from openCode. Any exception from the SDK or from startActivity becomes a toast.
     */
    private fun jumpApp() {
        if (!canJump) {
            return
        }
        // Cleared before launching, so a second caller in the same attempt returns even if the
        // launch below throws.
        canJump = false
        try {
            if (binding.btnWeixinCode.isSelected) {
                if (UMShareAPI.get(context).isInstall(
                        activity, SHARE_MEDIA.WEIXIN
                    )
                ) {
                    val iwxapi =
                        WXAPIFactory.createWXAPI(
                            context,
                            GameBusinessSdk.getWXAppId()
                        )// 填应用AppId
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = StringDecoder.huren("")
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    iwxapi.sendReq(req)
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                if (UMShareAPI.get(context).isInstall(
                        activity, SHARE_MEDIA.ALIPAY
                    )
                ) {
                    startActivity(
                        Intent(
                            StringDecoder.huren(""),
                            Uri.parse(StringDecoder.huren(""))
                        )
                    )
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs the scale animation, then calls playAd only if the app for the selected tab is
     * installed; otherwise it shows a toast. It is wired only in the apply and WEIXIN layouts, so
     * the else branch means the apply tab.
     */
    private fun openCode(btnOpenCode: AppCompatTextView) {
        AniUtil.showScaleAni(btnOpenCode)
        if (binding.btnWeixinCode.isSelected) {
            if (UMShareAPI.get(context).isInstall(
                    activity, SHARE_MEDIA.WEIXIN
                )
            ) {
                playAd()
            } else {
                Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            if (UMShareAPI.get(context).isInstall(
                    activity, SHARE_MEDIA.ALIPAY
                )
            ) {
                playAd()
            } else {
                Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Arms canJump, starts the ad load, starts the fallback timer and logs the click, all using
     * names chosen by the selected tab.
     */
    private fun playAd() {
        canJump = true
        val adName: String = StringDecoder.huren(
            if (binding.btnWeixinCode.isSelected) {
                ""
            } else {
                ""
            }
        )

        // Whichever of onSuccess, onFail or the timer reaches jumpApp first does the launch; the
        // others find canJump false.
        BusinessAdLoader.loadAd(
            requireActivity(),
            BusinessAdData(TorreRixAdType.INTERACTION.getType(), adName, 1),
            object : BusinessAdCallbackImpl() {
                // A successful ad jumps at once.
                override fun onSuccess(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?,
                ) {
                    super.onSuccess(ecpm, sameResource, adType, adPlaform)
                    jumpApp()
                }

                // Once the ad is visible, the timer is stopped so it cannot launch the target over
                // the ad.
                override fun onShow(ecpm: Int?) {
                    super.onShow(ecpm)
                    jumpJob?.cancel()
                }

                // On failure the timer is stopped and the jump happens immediately instead of
                // after two seconds.
                override fun onFail() {
                    super.onFail()
                    jumpJob?.cancel()
                    jumpApp()
                }
            })

        // Jump anyway if the ad has not shown within two seconds
        jumpJob = lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is destroyed
            // before it fires.
            delay(2000)
            jumpApp()
        }

        val position: String = StringDecoder.huren(
            if (binding.btnWeixinCode.isSelected) {
                ""
            } else {
                ""
            }
        )
        // The tracked position tells the apply-tab click apart from the WEIXIN-tab click.
        SensorHelper.trackPageClick(StringDecoder.huren(""), position)
    }

    @SuppressLint("MissingInflatedId")
    override fun onClick(v: View?) {
        // A null view matches no branch and only reaches the tracking call below.
        when (v?.id) {
            R.id.btn_nfc_card -> {
                clickBtnNfcCard()
            }

            // Same selection and colour pattern as clickBtnNfcCard, written inline for the apply
            // tab.
            R.id.btn_apply_code -> {
                binding.btnNfcCard.isSelected = false
                binding.btnNfcCard.setTextColor(resources.getColor(R.color.c_A6A6A6))
                binding.btnApplyCode.isSelected = true
                binding.btnApplyCode.setTextColor(resources.getColor(R.color.c_383838))
                binding.btnWeixinCode.isSelected = false
                binding.btnWeixinCode.setTextColor(resources.getColor(R.color.c_A6A6A6))

                binding.flContent.removeAllViews()

                val newView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.layout_apply, null)
                val btnOpenCode = newView.findViewById<AppCompatTextView>(R.id.btn_open_code)
                // The new button is passed in so openCode animates the button that was tapped.
                btnOpenCode.setOnClickListener {
                    openCode(btnOpenCode)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                binding.flContent.addView(newView)
            }

            R.id.btn_weixin_code -> {
                binding.btnNfcCard.isSelected = false
                binding.btnNfcCard.setTextColor(resources.getColor(R.color.c_A6A6A6))
                binding.btnApplyCode.isSelected = false
                binding.btnApplyCode.setTextColor(resources.getColor(R.color.c_A6A6A6))
                binding.btnWeixinCode.isSelected = true
                binding.btnWeixinCode.setTextColor(resources.getColor(R.color.c_383838))

                binding.flContent.removeAllViews()

                // Same structure as the apply tab. Only the layout and the selected button differ,
                // and openCode reads that selection to target WEIXIN.
                val newView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.layout_weixin, null)
                val btnOpenCode = newView.findViewById<AppCompatTextView>(R.id.btn_open_code)
                btnOpenCode.setOnClickListener {
                    openCode(btnOpenCode)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                binding.flContent.addView(newView)
            }
        }
        // Tracks every click, including the NFC tab and any unmatched id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The cast relies on the list adapter holding BusCard items. Only the card id is passed to the
     * detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val card = adapter.getItem(position) as BusCard
        val intent = Intent(requireContext(), BusCardDetailActivity::class.java)
        intent.putExtra(StringDecoder.huren(""), card.id)
        startActivity(intent)
    }

    /**
     * Wires the three tab buttons to onClick and styles the tvBus text. It then opens the NFC tab,
     * so the screen starts with the card list.
     */
    override fun onViewInflate() {
        binding.btnApplyCode.setOnClickListener(this)
        binding.btnNfcCard.setOnClickListener(this)
        binding.btnWeixinCode.setOnClickListener(this)

        binding.tvBus.setChangeTextSizeAndColorAndIcon(
            StringDecoder.huren(""),
            null,
            null,
            StringDecoder.huren(""),
            ContextCompat.getColor(requireContext(), R.color.c_0778FF),
            null,
            true,
            ContextCompat.getColor(requireContext(), R.color.c_383838)
        )
        clickBtnNfcCard()
    }

    /**
     * BaseFragment calls this to obtain the binding that every binding access above relies on.
     */
    override fun createViewBinding(): FragmentBusCode2Binding {
        return FragmentBusCode2Binding.inflate(layoutInflater)
    }
}

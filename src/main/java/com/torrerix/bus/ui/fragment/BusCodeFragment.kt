/*
 * Shows a transit-code screen with two tabs and a bus card preview. Pressing the open button first
 * shows an interstitial ad, then either starts a mini program through the WeChat SDK or fires an
 * Intent with a parsed URI. The canJump flag and the jumpJob timer make sure that only the first
 * of ad failure, ad success or a two-second timeout does the jump. The card preview follows
 * BusCardViewModel's LiveData, and its state also decides which activity a tap on the card opens.
 */
package com.torrerix.bus.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ju.lang.ad.constants.TorreRixAdType
import com.torrerix.bus.R
import com.torrerix.bus.databinding.FragmentBusCodeBinding
import com.torrerix.bus.ui.activity.AddBusCardActivity
import com.torrerix.bus.ui.activity.BusCardListActivity
import com.torrerix.bus.ui.dialog.NfcTipDialog
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.branevan.game.business.ad.BusinessAdCallbackImpl
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.business.data.BusinessAdData
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obraren.game.base.ui.BaseFragment
import com.obraren.game.base.util.SensorHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.StringDecoder

/**
 * 乘车码
 */
class BusCodeFragment : BaseFragment<FragmentBusCodeBinding>(),
    View.OnClickListener {

    /**
     * Created lazily on first access, with the fragment as ViewModelStoreOwner.
     */
    private val viewModel: BusCardViewModel by lazy {
        ViewModelProvider(this).get(BusCardViewModel::class.java)
    }

    private fun initData() {
        // Each emission rewrites all of the card views. tvNfcAdd.isSelected records whether any
        // card exists, which onClick reads later.
        viewModel.cardLiveData.observe(this, {
            if (it.isNotEmpty()) {
                binding.tvNfcState.text = StringDecoder.huren("") + it.size + StringDecoder.huren("")
                binding.tvDesc.text = StringDecoder.huren("")
                binding.tvNfcAdd.text = StringDecoder.huren("")
                binding.tvNfcAdd.isSelected = true
                // The first card in the list supplies the preview image.
                binding.ivCard.setImageResource(it[0].img)
            } else {
                binding.tvNfcState.text = StringDecoder.huren("")
                binding.tvDesc.text = StringDecoder.huren("")
                binding.tvNfcAdd.text = StringDecoder.huren("")
                binding.tvNfcAdd.isSelected = false
                binding.ivCard.setImageResource(R.mipmap.ic_default_card_cover)
            }
        })
        // Only starts the load, and the results reach the views through the observer above.
        viewModel.getAllBusCard()
    }

    /**
     * Set to true by playAd and cleared by the first jumpApp call, so later calls from the other
     * callbacks or the timer return early.
     */
    private var canJump: Boolean = false
    /**
     * The fallback timer from playAd, kept so the ad callbacks can cancel it.
     */
    private var jumpJob: Job? = null
    private fun jumpApp() {
        if (!canJump) return
        // Cleared before the launch attempt, so a failed launch is not retried by a later
        // callback.
        canJump = false
        try {
            // When neither tab is selected, this falls through to the second branch.
            if (binding.tvTabVx.isSelected) {
                val isInstall =
                    UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)
                if (isInstall) {
                    val appId = GameBusinessSdk.getWXAppId()
                    val api =
                        WXAPIFactory.createWXAPI(context, appId)
                    val req =
                        WXLaunchMiniProgram.Req()
                    req.userName = StringDecoder.huren("")
                    req.miniprogramType =
                        WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
                    api.sendReq(req)
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                val isInstall =
                    UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.ALIPAY)
                if (isInstall) {
                    val intent = Intent(StringDecoder.huren(""))
                    intent.data = Uri.parse(StringDecoder.huren(""))
                    startActivity(intent)
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 播放广告
     */
    private fun playAd() {
        // Arms the jump for this round of ad and timer.
        canJump = true
        var position = StringDecoder.huren("")
        // The ad position string depends on the selected tab.
        if (binding.tvTabVx.isSelected) {
            position = StringDecoder.huren("")
        }
        BusinessAdLoader.loadAd(requireActivity(), BusinessAdData(TorreRixAdType.INTERACTION.type, position, 1),
            object : BusinessAdCallbackImpl() {
                override fun onFail() {
                    super.onFail()
                    // On failure the timer is stopped and the jump happens at once.
                    jumpJob?.cancel()
                    jumpApp()
                }

                override fun onShow(ecpm: Int?) {
                    super.onShow(ecpm)
                    // Once the ad is showing, the timeout no longer applies, and the jump waits
                    // for onSuccess.
                    jumpJob?.cancel()
                }

                override fun onSuccess(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    super.onSuccess(ecpm, sameResource, adType, adPlaform)
                    jumpApp()
                }
            })
        // Fallback timer. If no callback arrives within 2000 ms, it jumps anyway. A later
        // onSuccess then finds canJump false and does nothing.
        jumpJob = lifecycleScope.launch {
            delay(2000)
            jumpApp()
        }
        val jumpType = if (binding.tvTabVx.isSelected) {
            StringDecoder.huren("")
        } else {
            StringDecoder.huren("")
        }
        // Records the click, with a label chosen by tab.
        SensorHelper.trackPageClick(StringDecoder.huren(""), jumpType)
    }

    /**
     * The isSelected flag set here is the only record of the current tab, and onClick, playAd and
     * jumpApp read it.
     */
    private fun selectTab(
        unSelectTab: AppCompatTextView,
        selectTab: AppCompatTextView,
        img: Int
    ) {
        unSelectTab.isSelected = false
        // Resource id 0 removes the background.
        unSelectTab.setBackgroundResource(0)
        unSelectTab.setTextColor(Color.WHITE)
        selectTab.isSelected = true
        selectTab.setBackgroundResource(R.drawable.bg_white_corner_10_shape)
        selectTab.setTextColor(requireContext().resources.getColor(R.color.text_color))
        binding.ivImg.setImageResource(img)
    }

    override fun onClick(v: View) {
        if (v == binding.tvTabAli) {
            selectTab(binding.tvTabVx, binding.tvTabAli, R.mipmap.ic_bus_code_ali)
        } else if (v == binding.tvTabVx) {
            selectTab(binding.tvTabAli, binding.tvTabVx, R.mipmap.ic_bus_code_vx)
        } else if (v == binding.tvOpen) {
            // The install check comes before playAd, so no ad is shown when the target app is
            // missing.
            AniUtil.showScaleAni(binding.tvOpen)
            if (binding.tvTabVx.isSelected) {
                // 启动微信乘车码
                val isInstall =
                    UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)
                if (isInstall) {
                    playAd()
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // 启动支付宝乘车码
                val isInstall =
                    UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.ALIPAY)
                if (isInstall) {
                    playAd()
                } else {
                    Toast.makeText(context, StringDecoder.huren(""), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else if (v == binding.tvNfc) {
            NfcTipDialog(requireContext()).show()
        } else if (v == binding.clCard) {
            // The choice follows the observer's flag: a card list when cards exist, otherwise the
            // add screen.
            val intent: Intent = if (binding.tvNfcAdd.isSelected) {
                Intent(requireContext(), BusCardListActivity::class.java)
            } else {
                Intent(requireContext(), AddBusCardActivity::class.java)
            }
            startActivity(intent)
        }
    }

    /**
     * This callback fires on show/hide transitions, not when the fragment is first added, so the
     * page view is tracked only when the fragment is revealed again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            SensorHelper.trackPageShow(StringDecoder.huren(""))
        }
    }

    override fun onViewInflate() {
        binding.tvTabAli.setOnClickListener(this)
        binding.tvTabVx.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        binding.tvNfc.setOnClickListener(this)
        binding.clCard.setOnClickListener(this)
        // Listeners are registered before the data load starts.
        initData()
    }

    override fun createViewBinding(): FragmentBusCodeBinding {
        // Inflated without a parent container.
        return FragmentBusCodeBinding.inflate(LayoutInflater.from(requireContext()))
    }

}

/*
 * Shows one saved bus card, picked by an id passed in the launching Intent, and lets the user
 * change its cover, mark it as used or delete it. onViewInflate wires every clickable view to
 * onClick and then calls initData, which reads the id, observes the view model's card list and
 * asks for all cards. getCardResult then fills the views from the first card whose id matches.
 * That card is kept in card and shared by the delete, use and onDestroy paths, and each of them
 * does nothing with it while it is still null. When the activity is destroyed, a changed name text
 * is written back through the view model.
 */
package com.torrerix.bus.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ju.lang.ad.constants.TorreRixAdType
import com.torrerix.bus.databinding.ActivityBusCardDetailBinding
import com.torrerix.bus.ui.dialog.DeleteCollectCheckDialog
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.branevan.game.business.ad.BusinessAdCallbackImpl
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.game.business.data.BusinessAdData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.game.base.ui.BaseActivity
import com.obraren.game.base.ui.BaseDialog
import com.obraren.tools.dao.entity.BusCard
import unnamed.StringDecoder

class BusCardDetailActivity : BaseActivity<ActivityBusCardDetailBinding>(), View.OnClickListener {

    private val viewModel by lazy { ViewModelProvider(this).get(BusCardViewModel::class.java) }
    /**
     * Empty until initData runs. If the Intent lacks the extra it keeps this default, and
     * getCardResult only accepts a card whose id equals it.
     */
    private var id = ""
    /**
     * Stays null until getCardResult finds a match. Each branch that uses card!! below first
     * checks it for null, or runs only after such a check.
     */
    private var card: BusCard? = null

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as the Activity Result API requires. The ad loads only on RESULT_OK with a non-null Intent
     * that carries the checked extra. A cancelled return, or one without that extra, does nothing.
     */
    private val coverResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    if (it.data!!.hasExtra(StringDecoder.huren(""))) {
                        BusinessAdLoader.loadAd(
                            this,
                            BusinessAdData(
                                TorreRixAdType.INTERACTION.type,
                                StringDecoder.huren(""),
                                1
                            ),
                            BusinessAdCallbackImpl()
                        )
                    }
                }
            }
        }

    /**
     * Scans the observed list in order. The first card whose id equals id fills the views and ends
     * the loop. With no match, the views and card are left as they were.
     */
    private fun getCardResult(cardList: List<BusCard>) {
        for (item in cardList) {
            if (item.id == id) {
                card = item
                binding.ivImg.setImageResource(item.img)
                binding.tvNameValue.text = item.name
                binding.tvNumValue.text = item.id
                // A money value equal to the compared string is shown unchanged, and any other
                // value gets a suffix appended.
                binding.tvMoneyValue.text =
                    if (item.money == StringDecoder.huren(""))
                        item.money else "${item.money}${StringDecoder.huren("")}"
                binding.ivCard.setImageResource(item.img)
                binding.tvTimeValue.text = item.date
                // A use flag of 1 switches the use button to its used look: new text, half alpha
                // and the tip hidden.
                if (item.use == 1) {
                    binding.tvUse.text = StringDecoder.huren("")
                    binding.tvUse.alpha = 0.5f
                    binding.tvUseTip.visibility = View.GONE
                }
                break
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view) {

            binding.btnBack -> {
                finish()
            }

            binding.ivHelp, binding.tvHelp -> {
                startActivity(Intent(this, NfcHelpActivity::class.java))
            }

            binding.tvImg, binding.ivCard -> {
                Intent(this, BusCardCoverListActivity::class.java).apply {
                    putExtra(StringDecoder.huren(""), id)
                    coverResult.launch(this)
                }
            }

            binding.tvDelete -> {
                // With no loaded card there is nothing to delete. The click is tracked here
                // because the early return skips the tracking call at the end of onClick.
                if (card == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                DeleteCollectCheckDialog(
                    this,
                    StringDecoder.huren("")
                ).apply {
                    dialogCallback = object : BaseDialog.DialogCallback {
                        override fun onConfirm() {
                            // Deletes the card, then closes this screen, since the card it shows
                            // is gone.
                            viewModel.delete(card!!)
                            this@BusCardDetailActivity.finish()
                        }

                        override fun onCancel() {}
                    }
                    show()
                }
            }

            binding.tvUse -> {
                // Only a loaded card whose use flag is not 1 is passed to useBusCard, and the
                // toast is shown only in that case.
                if (card != null && card!!.use != 1) {
                    viewModel.useBusCard(card!!)
                    Toast.makeText(this, StringDecoder.huren(""), Toast.LENGTH_LONG).show()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initData() {
        // Falls back to the current empty id when the extra is missing.
        id = intent.getStringExtra(StringDecoder.huren("")) ?: id
        // The observer is registered before the request, so the list loaded by getAllBusCard
        // reaches getCardResult.
        viewModel.cardLiveData.observe(this, { getCardResult(it) })
        viewModel.getAllBusCard()
    }

    override fun onViewInflate() {
        binding.btnBack.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.tvImg.setOnClickListener(this)
        binding.ivCard.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvUse.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        //更新名称
        if (card == null) return
        // Writes back only when the shown name differs from the stored one, so an unchanged card
        // causes no update call.
        if (card!!.name != binding.tvNameValue.text.toString()) {
            card!!.name = binding.tvNameValue.text.toString()
            viewModel.update(card!!)
        }
    }

    override fun createViewBinding(): ActivityBusCardDetailBinding {
        return ActivityBusCardDetailBinding.inflate(layoutInflater)
    }

}

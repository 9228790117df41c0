/*
 * Lists all saved bus cards and opens the detail screen for a tapped card. onViewInflate sets up
 * the vertical RecyclerView and its adapter before calling initData, so the lateinit cardAdapter
 * exists when the view model's card list arrives and replaces the adapter's contents. A boolean
 * Intent extra can make the screen show an interaction ad on entry. The back, help and add buttons
 * each finish this screen or start another.
 */
package com.torrerix.bus.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ju.lang.ad.constants.TorreRixAdType
import com.torrerix.bus.databinding.ActivityBusCardListBinding
import com.torrerix.bus.ui.adapter.BusCardAdapter
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.branevan.game.business.ad.BusinessAdCallbackImpl
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.game.business.data.BusinessAdData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.game.base.ui.BaseActivity
import unnamed.StringDecoder

class BusCardListActivity : BaseActivity<ActivityBusCardListBinding>(), View.OnClickListener,
    OnItemClickListener {

    private val viewModel by lazy { ViewModelProvider(this).get(BusCardViewModel::class.java) }
    /**
     * Created in onViewInflate. Any use before that, including by the LiveData observer, would
     * throw, because the property is lateinit.
     */
    private lateinit var cardAdapter: BusCardAdapter

    private fun initData() {
        // The ad loads only when the launching Intent sets this boolean extra to true, and a
        // missing extra counts as false.
        if (intent.getBooleanExtra(StringDecoder.huren(""), false)) {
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
        viewModel.cardLiveData.observe(this, {
            cardAdapter.setList(it)
        })
        viewModel.getAllBusCard()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view) {

            binding.btnBack -> {
                finish()
            }

            binding.ivHelp -> {
                startActivity(Intent(this, NfcHelpActivity::class.java))
            }

            binding.tvNfcAdd -> {
                startActivity(Intent(this, AddBusCardActivity::class.java))
            }
        }
        // Each click that reaches onClick is tracked here once, whether or not the when matched a
        // view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem maps the clicked position to the card in the adapter's current list. Its id is
        // passed on so the detail screen can find that card.
        val item = cardAdapter.getItem(position)
        Intent(this, BusCardDetailActivity::class.java).apply {
            putExtra(StringDecoder.huren(""), item.id)
            startActivity(this)
        }
    }

    override fun onViewInflate() {
        binding.btnBack.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.tvNfcAdd.setOnClickListener(this)
        binding.rvCard.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Built and attached before initData, so the observer's setList always has an adapter to
        // fill.
        cardAdapter = BusCardAdapter()
        cardAdapter.setOnItemClickListener(this)
        binding.rvCard.adapter = cardAdapter
        initData()
    }

    override fun createViewBinding(): ActivityBusCardListBinding {
        return ActivityBusCardListBinding.inflate(layoutInflater)
    }

}

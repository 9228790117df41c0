/*
 * Lets the user pick a cover image for one bus card. The card's id comes from an intent extra.
 * Eight bundled cover drawables are shown in a two-column staggered grid. Tapping one stores its
 * resource id on that card through BusCardViewModel, returns RESULT_OK with a boolean extra to the
 * caller, and closes the screen.
 */
package com.torrerix.bus.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ActivityCardCoverListBinding
import com.torrerix.bus.ui.adapter.CardCoverAdapter
import com.torrerix.bus.viewmodel.BusCardViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.obraren.game.base.ui.BaseActivity
import unnamed.StringDecoder

class BusCardCoverListActivity : BaseActivity<ActivityCardCoverListBinding>(), OnItemClickListener {

    private lateinit var coverAdapter: CardCoverAdapter
    private val viewModel: BusCardViewModel by lazy {
        ViewModelProvider(this).get(BusCardViewModel::class.java)
    }
    /**
     * Id of the card whose cover changes; it keeps the empty default when the launching intent
     * lacks the extra, and is passed to updateBusCardCover either way.
     */
    private var id: String = ""

    override fun createViewBinding(): ActivityCardCoverListBinding {
        return ActivityCardCoverListBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        binding.btnBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        coverAdapter = CardCoverAdapter()
        coverAdapter.setOnItemClickListener(this)
        binding.rvList.adapter = coverAdapter

        initData()
    }

    private fun initData() {
        id = intent.getStringExtra(StringDecoder.decode("")) ?: id
        // Asks the ViewModel to load all cards before any cover change, the same way
        // AddBusCardActivity does before creating a card.
        viewModel.getAllBusCard()
        // Drawable resource ids in display order; a tapped position maps straight back to one of
        // these ids.
        val list = mutableListOf(R.mipmap.ic_card_cover_one,
            R.mipmap.ic_card_cover_two,
            R.mipmap.ic_card_cover_three,
            R.mipmap.ic_card_cover_four,
            R.mipmap.ic_card_cover_five,
            R.mipmap.ic_card_cover_six,
            R.mipmap.ic_card_cover_seven,
            R.mipmap.ic_card_cover_eight)
        coverAdapter.setList(list)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The resource id itself is what gets saved as the card's cover, so reordering or removing
        // drawables changes what stored ids refer to.
        val coverId = coverAdapter.getItem(position)
        viewModel.updateBusCardCover(id, coverId)
        val intent = Intent()
        intent.putExtra(StringDecoder.decode(""), true)
        setResult(RESULT_OK, intent)
        finish()
    }

}

/*
 * Shows the user's saved bus lines and lets them open one, remove one, or go to search.
 * onViewInflate builds the views, click handlers and LiveData observer first, then asks the view
 * model to load the saved lines. The observer then switches between the empty view and the list.
 * Delete buttons go through a confirmation dialog before the view model drops the saved line and
 * the adapter removes its row. Tapping a row's content opens the detail screen with that item.
 */
package com.torrerix.bus.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.bus.R
import com.torrerix.bus.databinding.ActivityBusCollectBinding
import com.torrerix.bus.ui.activity.BusDetailActivity
import com.torrerix.bus.ui.activity.BusSearchActivity
import com.torrerix.bus.ui.adapter.BusCollectListAdapter
import com.torrerix.bus.ui.dialog.DeleteCollectCheckDialog
import com.torrerix.bus.viewmodel.BusRecordViewModel
import com.branevan.game.business.ad.BusinessAdLoader
import com.branevan.game.business.config.CommonConfig
import com.obraren.game.base.ui.BaseDialog
import com.obraren.game.base.ui.BaseFragment
import com.obraren.game.base.util.Ext.setChangeTextSizeAndColorAndIcon
import com.obraren.game.base.util.SensorHelper
import unnamed.StringDecoder

class CollectFragment : BaseFragment<ActivityBusCollectBinding>() {
    private lateinit var mAdapter: BusCollectListAdapter
    /**
     * Constructed directly as a field, so it belongs to this fragment instance and is recreated
     * along with it.
     */
    private val recordViewModel = BusRecordViewModel()
    override fun createViewBinding(): ActivityBusCollectBinding = ActivityBusCollectBinding.inflate(layoutInflater)

    /**
     * initView runs first so the adapter and observer exist before the load is requested.
     */
    override fun onViewInflate() {
        initView()
        getCollectData()
    }

    private fun getCollectData() {
        recordViewModel.getCollectData()
    }

    private fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
        binding.rcyView.visibility = View.VISIBLE
    }

    private fun initView() {
        //改变收藏锁定线路的字体颜色及icon
        binding.tvCollection.setChangeTextSizeAndColorAndIcon(
            getString(R.string.bookmark_bus_lines),
            null,
            null,
            StringDecoder.huren(""),
            ContextCompat.getColor(requireContext(), R.color.c_0778FF),
            null,
            true,
            ContextCompat.getColor(requireContext(), R.color.c_383838)
        )
        // Vertical, non-reversed list of saved lines.
        binding.rcyView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mAdapter = BusCollectListAdapter()
        mAdapter.addChildClickViewIds(R.id.btn_delete_2)
        binding.rcyView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btn_delete, R.id.content)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Both delete buttons share one path, so either one triggers the same confirmation
                // and removal.
                R.id.btn_delete_2, R.id.btn_delete -> {
                    val item = mAdapter.getItem(position)
                    // The item is read when the row is clicked, and the dialog's callback uses
                    // that captured item and position.
                    val dialog = DeleteCollectCheckDialog(
                        requireContext(),
                        StringDecoder.huren("")
                    )
                    dialog.dialogCallback = object : BaseDialog.DialogCallback {
                        override fun onConfirm() {
                            SensorHelper.trackPageClick(
                                StringDecoder.huren(""),
                                StringDecoder.huren("")
                            )
                            // The view model drops the saved line, then the row is removed from
                            // the adapter at the clicked position, so the list updates without
                            // another load.
                            recordViewModel.unCollectBus(item)
                            mAdapter.removeAt(position)
                        }

                        override fun onCancel() {}

                    }
                    dialog.show()
                }

                R.id.content -> {
                    val item = mAdapter.getItem(position)
                    val intent = Intent(requireContext(), BusDetailActivity::class.java)
                    // The whole item is passed as an extra so the detail screen receives the
                    // clicked line.
                    intent.putExtra(StringDecoder.huren(""), item)
                    startActivity(intent)
                }
            }
        }
        binding.btnBack.setOnClickListener {

        }
        binding.btnSearch.setOnClickListener {
            SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
            val intent = Intent(requireContext(), BusSearchActivity::class.java)
            // The current city from CommonConfig is passed on to the search screen.
            intent.putExtra(StringDecoder.huren(""), CommonConfig.getCity())
            startActivity(intent)
        }
        // An empty list shows the empty view and leaves the adapter's rows untouched. A non-empty
        // list replaces all rows with a mutable copy.
        recordViewModel.busCollectLiveData.observe(this) {
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * This is the inverse of hideEmptyView, so only one of the list and the empty view is visible
     * after either call.
     */
    private fun showEmptyView() {
        binding.rcyView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE

    }

    private fun showFeedAd() {
        BusinessAdLoader.loadFeedAd(
            requireContext() as Activity,
            binding.feedAdContainer,
            StringDecoder.huren("")
        )
    }
}

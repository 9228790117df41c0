/*
 * Lets the user search bus lines for a city and shows saved search history until a search returns
 * results. On start it reads the city from the launching intent, sets up the list and input
 * handlers, requests history and loads two ads. Search results and history both arrive through
 * LiveData and share one list adapter, so the last update replaces the list. History only replaces
 * it while the history section is visible. Tapping an item records it in history and opens the
 * detail screen with that item.
 */
package com.torrerix.bus.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.bus.databinding.ActivityBusSearchBinding
import com.torrerix.bus.ui.adapter.BusSearchListAdapter
import com.torrerix.bus.ui.dialog.ClearSearchHistoryDialog
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.viewmodel.BusMainViewModel
import com.torrerix.bus.viewmodel.BusRecordViewModel
import com.branevan.game.business.ad.BusinessAdLoader
import com.obraren.game.base.ui.BaseActivity
import com.obraren.tools.dao.entity.BusInfo

class BusSearchActivity : BaseActivity<ActivityBusSearchBinding>() {

    private val mainViewModel = BusMainViewModel()
    internal val recordViewModel = BusRecordViewModel()

    private lateinit var mAdapter: BusSearchListAdapter

    private var city = ""

    override fun createViewBinding(): ActivityBusSearchBinding {
        return ActivityBusSearchBinding.inflate(LayoutInflater.from(this))
    }

    override fun onViewInflate() {
        // Falls back to an empty city when the extra is absent, so search() always passes a
        // non-null string.
        city = intent.getStringExtra("") ?: ""

        // The lateinit adapter and the observers must exist before history is requested, because
        // the history observer writes into the adapter.
        initView()
        getHistoryData()

        showInAd()
        showFeedAd()
    }

    /**
     * 显示插屏广告
     */
    private fun showInAd() {
        BusinessAdLoader.loadInteractionAd(this, "")
    }

    /**
     * 显示信息流广告
     */
    private fun showFeedAd() {
        BusinessAdLoader.loadFeedAd(this, binding.feedAdContainer, "")
    }

    /**
     * 获取查询历史数据
     */
    private fun getHistoryData() {
        recordViewModel.getHistorySearchData()
    }

    /**
     * 初始化 View
     */
    private fun initView() {
        binding.rcyView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = BusSearchListAdapter()
        binding.rcyView.adapter = mAdapter

        // 列表 item 事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val item: BusInfo = mAdapter.getItem(position)
            //保存搜索历史
            recordViewModel.addSearchHistory(item)

            // The tapped item is saved to history before the detail screen opens, and the item
            // itself travels as an intent extra.
            val intent = Intent(this, BusDetailActivity::class.java)
            intent.putExtra("", item)
            startActivity(intent)
        }

        // 查询框
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                // Returning true consumes the IME search action; any other action returns false
                // and gets default handling.
                true
            } else {
                false
            }
        }
        // 返回
        binding.btnBack.setOnClickListener {
            finish()
        }
        // 查询
        binding.btnSearch.setOnClickListener {
            AniUtil.showScaleAni(binding.btnSearch)
            search()
        }
        // 清除历史搜索
        binding.btnClearHistory.setOnClickListener {
            ClearSearchHistoryDialog(this).apply {
                dialogCallback = ClearSearchHistoryCallback(this@BusSearchActivity)
                show()
            }
        }

        /**
         * 初始化 LiveData
         */
        mainViewModel.busSearchLiveData.observe(this
        ) { busSearchResult ->
            if (busSearchResult.isEmpty()) {
                // An empty result shows the empty view but leaves the history section's visibility
                // as it was.
                showSearchEmptyView()
            } else {
                // Once the history section is gone, later history updates stop overwriting search
                // results, because the history observer checks that visibility.
                hideHistoryView()
                hideEmptyView()

                mAdapter.setNewInstance(busSearchResult as MutableList<BusInfo>?)
            }
        }
        recordViewModel.busSearchHistoryLiveData.observe(this
        ) { busSearchHistoryResult ->
            if (busSearchHistoryResult.isEmpty()) {
                // An empty history shows the empty view whatever the history section's visibility
                // is.
                showHistoryEmptyView()
            } else if (binding.historyView.visibility == View.VISIBLE) {
                hideEmptyView()

                // For example, after a non-empty search has hidden the history section, a reloaded
                // history is ignored and the results stay on screen.
                mAdapter.setNewInstance(busSearchHistoryResult as MutableList<BusInfo>?)
            }
        }
        recordViewModel.clearSearchHistoryLiveData.observe(this) {
            // After history is cleared, it is requested again so the history observer above
            // refreshes the list.
            getHistoryData()
        }
    }

    /**
     * 搜索
     */
    private fun search() {
        val busNumber = binding.edtSearch.text.toString()
        // The text is sent as typed, even when it is empty.
        mainViewModel.searchBusData(city, busNumber)
    }

    /**
     * 显示历史空页
     */
    private fun showHistoryEmptyView() {
        binding.tvEmpty.text = ""
        binding.emptyView.visibility = View.VISIBLE
        binding.rcyView.visibility = View.GONE
    }

    /**
     * 显示搜索空页
     */
    private fun showSearchEmptyView() {
        binding.tvEmpty.text = ""
        binding.emptyView.visibility = View.VISIBLE
        binding.rcyView.visibility = View.GONE
    }

    /**
     * 隐藏空页
     */
    private fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
        // Undoes the GONE state that both empty-view methods put on the list.
        binding.rcyView.visibility = View.VISIBLE
    }

    /**
     * 隐藏查询历史
     */
    private fun hideHistoryView() {
        binding.historyView.visibility = View.GONE
    }
}

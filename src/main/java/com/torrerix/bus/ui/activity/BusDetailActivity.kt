/*
 * Shows one bus line's detail screen from the BusInfo carried by the launching intent: title,
 * running time, fare and a horizontal station list for each direction. Switching direction swaps
 * the list and sends a real-time request through the main view model. One observer then fills the
 * one or two arrival rows and marks bus positions in the list. initView must run before getData,
 * and the collect button saves the line once and then disables itself.
 */
package com.torrerix.bus.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.bus.R
import com.torrerix.bus.data.BusRealTimeData
import com.torrerix.bus.data.BusStation
import com.torrerix.bus.databinding.ActivityBusDetailBinding
import com.torrerix.bus.ui.adapter.BusStationListAdapter
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.viewmodel.BusMainViewModel
import com.torrerix.bus.viewmodel.BusRecordViewModel
import com.branevan.game.business.ad.BusinessAdLoader
import com.obraren.game.base.ui.BaseActivity
import com.obraren.game.base.util.SensorHelper
import com.obraren.tools.dao.entity.BusInfo
import unnamed.StringDecoder

class BusDetailActivity : BaseActivity<ActivityBusDetailBinding>() {

    /**
     * Filled once in getData and passed to the adapter as-is, so the isArrive flags the observer
     * writes stay on these objects across direction switches.
     */
    private val mStationList = mutableListOf<BusStation>()
    private val mReverseStationList = mutableListOf<BusStation>()
    private var mBusInfo: BusInfo? = null
    private lateinit var mAdapter: BusStationListAdapter
    /**
     * False means the forward list is shown; the direction button flips it, and getRealTimeData
     * reads it to choose which terminus to query.
     */
    private var isReverse = false
    private val recordViewModel = BusRecordViewModel()
    private val mainViewModel = BusMainViewModel()


    /**
     * initView creates the lateinit adapter that getData uses at once, so the order of these two
     * calls cannot be swapped.
     */
    override fun onViewInflate() {
        SensorHelper.trackPageShow(StringDecoder.huren(""))
        initView()
        getData()
        showInAd()
        showFeedAd()
    }

    override fun createViewBinding(): ActivityBusDetailBinding {
        return ActivityBusDetailBinding.inflate(LayoutInflater.from(this))
    }

    private fun initView() {
        mAdapter = BusStationListAdapter()
        binding.rcyView.run {
            layoutManager = LinearLayoutManager(this@BusDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnChangeDirection.setOnClickListener {
            SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
            isReverse = !isReverse
            if (isReverse) { //反转数据
                showReverseStationList()
            } else {
                showStationList()
            }
        }
        binding.btnCollect.setOnClickListener {
            mBusInfo?.run {
                SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
                recordViewModel.collectBus(this)
                Toast.makeText(this@BusDetailActivity, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
                binding.btnCollect.text = StringDecoder.huren("")
                binding.btnCollect.isEnabled = false
            }
        }
        binding.tvRefresh.setOnClickListener {
            AniUtil.showRotateAni(binding.ivRefresh)
            getRealTimeData()
        }
    }

    private fun getData() {
        val busInfo = intent.getSerializableExtra(StringDecoder.huren("")) as? BusInfo
        mBusInfo = busInfo
        if (busInfo != null) {
            // Tracks the longest station name with a strict greater-than, so ties keep the earlier
            // name. For names of length 1, 3 and 3, the adapter gets the first name and then the
            // second, and the third is skipped.
            var maxLength = 0
            busInfo.startEndRouteInfo.split(StringDecoder.huren("")).forEach {
                if (it.length > maxLength) {
                    maxLength = it.length
                    mAdapter.setMaxLengthStation(it)
                }
                mStationList.add(BusStation(it, false))
            }
            busInfo.endStartRouteInfo.split(StringDecoder.huren("")).forEach {
                mReverseStationList.add(BusStation(it, false))
            }
            binding.tvTitle.text = busInfo.busStation
            binding.tvRouteTime.text = busInfo.runningTime
            binding.tvPrice.text = StringDecoder.huren("") + busInfo.ticketPrice

            // A line that is already collected starts with the button disabled, so the click
            // handler cannot save it a second time.
            val isBusCollect = recordViewModel.isBusCollect(busInfo)
            binding.btnCollect.text = StringDecoder.huren(if (isBusCollect) "" else "")
            binding.btnCollect.isEnabled = !isBusCollect
        }

        // This sends the first real-time request before the observer below is registered.
        showStationList() //顺序车站信息展示
        mainViewModel.busRealTimeData.observe(this) {
            binding.progress.visibility = View.GONE
            // Only entries whose lines match this bus are kept, and a null response or null data
            // becomes an empty list that the first branch handles.
            val busRealTimeDataList = it?.data?.filter {
                it.lines == mBusInfo?.busStation
            } ?: arrayListOf()
            if (busRealTimeDataList.isEmpty()) {
                binding.lnyStation2.visibility = View.GONE
                binding.tvStation1Time.visibility = View.GONE
                binding.tvStation1.setTextColor(Color.parseColor(StringDecoder.huren("")))
                binding.tvStation1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvStation1.text = StringDecoder.huren("")
            } else if (busRealTimeDataList.size == 1) {
                binding.lnyStation2.visibility = View.GONE
                bindBusInfo(busRealTimeDataList[0], binding.tvStation1, binding.tvStation1Time)
            } else {
                binding.lnyStation2.visibility = View.VISIBLE
                bindBusInfo(busRealTimeDataList[0], binding.tvStation1, binding.tvStation1Time)
                bindBusInfo(busRealTimeDataList[1], binding.tvStation2, binding.tvStation2Time)
            }
            val busArriveLocationIndexList = mutableListOf<Int>()
            busRealTimeDataList.forEach {
                //根据 surplus 的信息 添加到列表
                val index = it.surplus.dropLast(1).toIntOrNull()
                if (index != null) {
                    var i = mAdapter.itemCount - index - 1
                    if (i < 0) {
                        i = 0
                    }
                    busArriveLocationIndexList.add(i)
                }
            }
            // Every item's flag is rewritten, which clears marks left by an earlier response or by
            // the other direction.
            for (index in 0 until mAdapter.itemCount) {
                mAdapter.getItem(index).isArrive = busArriveLocationIndexList.contains(index)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills one arrival row. travelTime loses its last character and is parsed. A value of 1 or
     * less shows the near-arrival style without the time line. A value that does not parse falls
     * to the else branch and is shown unchanged.
     */
    private fun bindBusInfo(realTimeInfo: BusRealTimeData.RealTimeInfo, tvStation: TextView, tvStationTime: TextView) {
        val time = realTimeInfo.travelTime.dropLast(1).toIntOrNull()
        if (time != null && time <= 1) {
            tvStationTime.visibility = View.GONE
            tvStation.setTextColor(Color.parseColor(StringDecoder.huren("")))
            tvStation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvStation.text = StringDecoder.huren("")
        } else {
            tvStationTime.visibility = View.VISIBLE
            tvStation.setTextColor(Color.parseColor(StringDecoder.huren("")))
            tvStation.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.img_bus_wait_time_logo), null, null, null)
            tvStation.text = realTimeInfo.travelTime.toString()

            tvStationTime.text = "${realTimeInfo.surplus}/${realTimeInfo.travelTime}"
        }
    }

    /**
     * Sets the header for the forward direction, gives the adapter the forward list, and requests
     * fresh real-time data.
     */
    private fun showStationList() {
        binding.tvWaitStation.text = mBusInfo?.endStartRoute
        binding.tvRoute.text = "${mBusInfo?.startEndRoute}${StringDecoder.huren("")}${mBusInfo?.endStartRoute}"
        mAdapter.setNewInstance(mStationList)
        getRealTimeData()
    }

    /**
     * Mirrors showStationList with the termini swapped and the reverse list.
     */
    private fun showReverseStationList() {
        binding.tvWaitStation.text = mBusInfo?.startEndRoute
        binding.tvRoute.text = "${mBusInfo?.endStartRoute}${StringDecoder.huren("")}${mBusInfo?.startEndRoute}"
        mAdapter.setNewInstance(mReverseStationList)
        getRealTimeData()
    }

    /**
     * Does nothing while BusInfo is missing. The progress bar shown here is hidden again only by
     * the observer in getData. The forward direction queries endStartRoute, the same stop that
     * showStationList puts in tvWaitStation.
     */
    private fun getRealTimeData() {
        mBusInfo?.run {
            binding.progress.visibility = View.VISIBLE
            mainViewModel.requestBusRealTime(city, if (isReverse) startEndRoute else endStartRoute)
        }
    }

    /**
     * Loads a feed ad into the screen's container view.
     */
    private fun showFeedAd() {
        BusinessAdLoader.loadFeedAd(this, binding.feedAdContainer, StringDecoder.huren(""))
    }

    private fun showInAd() {
        BusinessAdLoader.loadInteractionAd(this, StringDecoder.huren(""))
    }
}

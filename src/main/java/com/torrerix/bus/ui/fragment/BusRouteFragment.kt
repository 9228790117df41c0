/*
 * Shows a list of bus routes for a city and lets the user change city, refresh, search, open saved
 * routes or open one route's details. onViewInflate wires the clicks and the list, then initData
 * subscribes to viewModel.busLiveData before getData makes the first request, so every later
 * result reaches the adapter through that one observer. The city comes from the device location
 * when permission is held, from SelectCityActivity through cityResult, or from selectCity called
 * by other code through BusDataManager. Each of these paths ends in requestBusDataByCity.
 */
package com.torrerix.bus.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.bus.R
import com.torrerix.bus.data.BusDataManager
import com.torrerix.bus.databinding.FragmentBusRouteBinding
import com.torrerix.bus.ui.activity.BusCollectActivity
import com.torrerix.bus.ui.activity.BusDetailActivity
import com.torrerix.bus.ui.activity.BusSearchActivity
import com.torrerix.bus.ui.activity.SelectCityActivity
import com.torrerix.bus.ui.adapter.BusRouteAdapter
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.utils.LocationUtil
import com.torrerix.bus.viewmodel.BusMainViewModel
import com.branevan.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.game.base.ui.BaseFragment
import com.obraren.game.base.util.Ext.setChangeTextSizeAndColorAndIcon
import com.obraren.game.base.util.SensorHelper
import com.obraren.tools.dao.entity.BusInfo

import unnamed.StringDecoder

class BusRouteFragment : BaseFragment<FragmentBusRouteBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment and created on first access, which is the observe call in initData.
     */
    private val viewModel: BusMainViewModel by lazy {
        ViewModelProvider(this).get(BusMainViewModel::class.java)
    }

    /**
     * Assigned in onViewInflate before initData attaches the observer, so getBusListResult always
     * finds it set.
     */
    private lateinit var adapter: BusRouteAdapter

    // Receives the city picked in SelectCityActivity
    private val cityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data!!.hasExtra(
                    StringDecoder.huren("")
                )
            ) {
                // The extra can be present but still hold null, and then CommonConfig.city is
                // used.
                selectCity(result.data!!.getStringExtra(StringDecoder.huren("")) ?: CommonConfig.city)
            }
        }

    override fun onViewInflate() {
        // Exposes this instance so code outside the fragment can call selectCity.
        BusDataManager.busRouteFragment = this
        binding.tvCity.setOnClickListener(this)
        binding.tvCollect.setOnClickListener(this)
        binding.tvSearchTip.setOnClickListener(this)
        binding.tvLocationOpen.setOnClickListener(this)
        binding.ivRefresh.setOnClickListener(this)
        binding.tvRefresh.setOnClickListener(this)
        binding.tvTitle.setChangeTextSizeAndColorAndIcon(
            getString(R.string.bus_carry_over),
            null,
            null,
            StringDecoder.huren(""),
            ContextCompat.getColor(requireContext(), R.color.c_0778FF),
            null,
            true,
            ContextCompat.getColor(requireContext(), R.color.c_383838),
        )
        binding.rvBug.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = BusRouteAdapter()
        // BusDetailActivity gets the tapped BusInfo as an extra, which compiles only because
        // BusInfo is Serializable or Parcelable.
        adapter.setOnItemClickListener { _, view, position ->
            SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
            val model = adapter.getItem(position)
            val intent = Intent(requireContext(), BusDetailActivity::class.java)
            intent.putExtra(StringDecoder.huren(""), model)
            startActivity(intent)
        }
        binding.rvBug.adapter = adapter
        initData()
    }

    private fun initData() {
        // With the fragment as lifecycle owner, results are delivered only while it is at least
        // started.
        viewModel.busLiveData.observe(this) { result ->
            getBusListResult(result)
        }
        getData()
    }

    private fun getData() {
        val locationPermission = LocationUtil.checkHasLocationPermission()
        if (locationPermission) {
            hideLocation()
            // The label falls back to CommonConfig.city when the location is empty, but the
            // request still gets the raw value. For example, a location of "" shows
            // CommonConfig.city and requests with "".
            val city = LocationUtil.getCurrentLocation(requireContext())
            binding.tvCity.text = if (city.isEmpty()) CommonConfig.city else city
            viewModel.requestBusDataByCity(city)
        } else {
            // Without permission the location hint and open button stay visible and the city label
            // is left as it was.
            viewModel.requestBusDataByCity(StringDecoder.huren(""))
        }
    }

    private fun getBusListResult(result: List<BusInfo>) {
        // Replaces the whole list, so an empty result clears it.
        adapter.setList(result)
    }

    private fun hideLocation() {
        binding.tvLocationHint.visibility = View.GONE
        binding.tvLocationOpen.visibility = View.GONE
    }

    /**
     * The label uses the same empty-city fallback as getData. The location hint is hidden only
     * when permission is already granted.
     */
    fun selectCity(city: String) {
        binding.tvCity.text = if (city.isEmpty()) CommonConfig.city else city
        viewModel.requestBusDataByCity(city)
        val locationPermission = LocationUtil.checkHasLocationPermission()
        if (locationPermission) {
            hideLocation()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Matches the clicked view by equality against the views given this listener in
        // onViewInflate. A view that matches no branch still reaches the tracking call at the end.
        when (v) {
            binding.tvLocationOpen -> {
                SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
                LocationUtil.requestLocationPermission(this)
                // Stays visible until onRequestPermissionsResult hides it.
                binding.tvPermission.visibility = View.VISIBLE
            }

            binding.tvRefresh, binding.ivRefresh -> {
                // The rotation runs on ivRefresh even when tvRefresh was tapped.
                AniUtil.showRotateAni(binding.ivRefresh)
                getData()
            }

            binding.tvCollect -> {
                SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
                startActivity(Intent(requireContext(), BusCollectActivity::class.java))
            }

            binding.tvSearchTip -> {
                SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
                val intent = Intent(requireContext(), BusSearchActivity::class.java)
                // Sends whatever the label shows, which may be the CommonConfig.city fallback.
                intent.putExtra(StringDecoder.huren(""), binding.tvCity.text.toString())
                startActivity(intent)
            }

            binding.tvCity -> {
                SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
                val intent = Intent(requireContext(), SelectCityActivity::class.java)
                intent.putExtra(StringDecoder.huren(""), binding.tvCity.text.toString())
                // Goes through cityResult so the chosen city comes back to its callback.
                cityResult.launch(intent)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            SensorHelper.trackPageShow(StringDecoder.huren(""))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Runs for both grant and denial. getData checks the permission again and picks the
        // matching branch.
        if (requestCode == LocationUtil.requestCode) {
            binding.tvPermission.visibility = View.GONE
            getData()
        }
    }

    override fun createViewBinding(): FragmentBusRouteBinding {
        // Inflated with no parent view.
        return FragmentBusRouteBinding.inflate(LayoutInflater.from(requireContext()))
    }
}

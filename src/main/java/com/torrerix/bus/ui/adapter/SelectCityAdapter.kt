/*
 * Builds a multi-type city picker list. onCreateViewHolder inflates one of four row layouts by the
 * item's view type, and convert fills in text only for plain city rows and letter rows. Plain city
 * rows and hot-city rows pass the tapped text to the callback given at construction. The location
 * row shows the constructor's city, and on refresh it looks up the current location and hands the
 * result to BusDataManager.busRouteFragment instead of the callback. The inner holders read the
 * outer city and callback, so they exist only inside an adapter instance.
 */
package com.torrerix.bus.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.bus.R
import com.torrerix.bus.data.BusDataManager
import com.torrerix.bus.data.CityData
import com.torrerix.bus.data.CityItemType
import com.torrerix.bus.databinding.ItemCityBinding
import com.torrerix.bus.databinding.ItemCityHotBinding
import com.torrerix.bus.databinding.ItemCityLetterBinding
import com.torrerix.bus.databinding.ItemCityLocationBinding
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.utils.LocationUtil
import com.branevan.game.business.config.CommonConfig
import com.obraren.game.base.util.SensorHelper

import unnamed.StringDecoder

/**
 * city is shown only in the location row, and callback receives the name of a tapped plain or hot
 * city; no initial data list is passed to the base adapter.
 */
class SelectCityAdapter(
    val city: String,
    val callback: (String) -> Unit
) : BaseMultiItemQuickAdapter<CityData, BaseViewHolder>(null) {

    override fun convert(holder: BaseViewHolder, item: CityData) {
        // Location and hot rows are skipped here because their content is set in the holder's init
        // or by the layout's binding.
        when (holder) {
            is CityViewHolder -> {
                holder.binding.root.text = item.city
            }
            is LetterViewHolder -> {
                holder.binding.root.text = item.letter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than LOCATION, HOT or LETTER falls through to a plain city row, so a
        // new type without its own branch renders as a city.
        return when (viewType) {
            CityItemType.LOCATION.type -> {
                LocationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_city_location,
                        parent, false
                    )
                )
            }
            CityItemType.HOT.type -> {
                HotViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_city_hot,
                        parent, false
                    )
                )
            }
            CityItemType.LETTER.type -> {
                LetterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_city_letter,
                        parent, false
                    )
                )
            }
            else -> {
                CityViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_city,
                        parent, false
                    )
                )
            }
        }
    }

    class LetterViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ItemCityLetterBinding.bind(view)
    }

    inner class LocationViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        private val binding = ItemCityLocationBinding.bind(view)

        init {
            binding.tvRefresh.setOnClickListener(this)
            // Set once when the holder is built, because convert never updates this row.
            binding.tvCity.text = city

        }

        override fun onClick(view: View?) {
            SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))

            // The spin starts before the permission check, so it also runs when permission is
            // missing and the method returns early.
            AniUtil.showRotateAni(binding.ivRefresh)
            val hasPermission = LocationUtil.checkHasLocationPermission()
            if (!hasPermission) {
                Toast.makeText(binding.root.context, StringDecoder.huren(""), Toast.LENGTH_SHORT).show()
                return
            }
            // Fall back to the configured city when no location is available
            val newCity = LocationUtil.getCurrentLocation(binding.root.context).let { city ->
                if (city.isEmpty()) CommonConfig.city else city
            }
            // Example: an empty location result with CommonConfig.city set shows the configured
            // city here.
            binding.tvCity.text = newCity
            // The fragment receives the text read back from the view, so it matches what is shown.
            // If busRouteFragment is null, nothing is notified, and the adapter callback is never
            // called on this path.
            BusDataManager.busRouteFragment?.selectCity(binding.tvCity.text.toString())
        }

    }

    inner class HotViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        private val binding = ItemCityHotBinding.bind(view)

        init {
            // The layout routes its clicks through this binding variable, so every view wired to
            // it in the layout ends up in onClick.
            binding.click = this
        }

        override fun onClick(view: View) {
            // The cast requires the clicked view to be an AppCompatTextView; any other view type
            // throws ClassCastException.
            val city = (view as AppCompatTextView).text.toString()
            callback.invoke(city)
        }
    }

    inner class CityViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        val binding = ItemCityBinding.bind(view)

        init {
            // The root is the clicked view, so it must be the AppCompatTextView that convert
            // writes the city into.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val city = (view as AppCompatTextView).text.toString()
            callback.invoke(city)
        }
    }

}

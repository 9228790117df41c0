/*
 * Shows a city picker with a main city list, a letter index and a per-letter city list that
 * switches when a letter is tapped. City data comes from the view model through LiveData
 * observers. Submitting a query filters the main list, and emptying the text field restores all
 * cities and the index panels. Picking a city from either list returns it to the caller as an OK
 * result and closes the screen. onViewInflate must build the main adapter before initData
 * registers observers, because their results are written into that adapter.
 */
package com.torrerix.bus.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.bus.data.CityData
import com.torrerix.bus.databinding.ActivitySelectCityBinding
import com.torrerix.bus.ui.adapter.LetterAdapter
import com.torrerix.bus.ui.adapter.LetterToCityAdapter
import com.torrerix.bus.ui.adapter.SelectCityAdapter
import com.torrerix.bus.utils.AniUtil
import com.torrerix.bus.viewmodel.SelectCityViewModel
import com.branevan.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.game.base.ui.BaseActivity
import com.obraren.game.base.util.SensorHelper
import unnamed.StringDecoder

class SelectCityActivity : BaseActivity<ActivitySelectCityBinding>(), View.OnClickListener {

    private val viewModel: SelectCityViewModel by lazy {
        ViewModelProvider(this).get(SelectCityViewModel::class.java)
    }

    private lateinit var adapter : SelectCityAdapter

    private var letterAdapter: LetterAdapter? = null

    private var letterToCityAdapter: LetterToCityAdapter? = null

    /**
     * Position of the highlighted letter. It starts at 0 to match the first letter's cities that
     * initData preloads, and tapping the already-selected letter is ignored.
     */
    private var lastIndex = 0

    /**
     * 每个字母对应的数据
     */
    private val map = mutableMapOf<String, List<CityData>>()

    override fun onViewInflate() {
        SensorHelper.trackPageShow(StringDecoder.huren(""))
        binding.btnBack.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        binding.rvCity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLetter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLetterToCity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        letterAdapter = LetterAdapter()
        binding.rvLetter.isNestedScrollingEnabled = false
        binding.rvLetter.adapter = letterAdapter

        letterToCityAdapter = LetterToCityAdapter()
        binding.rvLetterToCity.isNestedScrollingEnabled = false
        binding.rvLetterToCity.adapter = letterToCityAdapter

        // Highlights the tapped letter and shows that letter's cities from map. A letter absent
        // from map yields null, which the cast accepts.
        letterAdapter?.setOnItemClickListener { adapter, view, position ->
            if (lastIndex == position) return@setOnItemClickListener
            letterAdapter?.setPosition(position)
            // lastIndex still holds the old position here, so this redraws the previously
            // highlighted row; lastIndex must be updated only afterwards.
            letterAdapter?.notifyItemChanged(lastIndex)
            val data = map[letterAdapter?.getItem(position)]
            letterToCityAdapter?.setNewInstance(data as MutableList<CityData>?)
            lastIndex = position
        }
        letterToCityAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = letterToCityAdapter?.getItem(position)
            // A missing item still closes the screen, passing an empty city name.
            val city = item?.city ?: ""
            clickCityAndBack(city)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Acts only when the field becomes empty: typing alone never filters. Clearing undoes
            // what search hid or showed and reloads the full list.
            override fun afterTextChanged(s: Editable?) {
                if(binding.etSearch.text.isNullOrEmpty()){
                    binding.llEmpty.visibility = View.GONE
                    binding.llCityList.visibility  = View.VISIBLE
                    binding.rvCity.visibility  = View.VISIBLE
                    binding.tvPinyin.visibility = View.VISIBLE
                    binding.llPinyinCity.visibility = View.VISIBLE
                    adapter.setList(viewModel.getAllCity())
                }
            }

        })

        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else
                false
        }

        // The city to mark as current comes from the launching intent, falling back to the
        // configured city when the extra is absent.
        val currentCity = intent.getStringExtra(StringDecoder.huren("")) ?: CommonConfig.getCity()
        // The lateinit adapter is assigned before initData, since the city observer and the text
        // watcher both write into it.
        adapter = SelectCityAdapter(currentCity) {
            clickCityAndBack(it)
        }
        binding.rvCity.adapter = adapter
        initData()
    }

    private fun clickCityAndBack(it: String) {
        SensorHelper.trackPageClick(StringDecoder.huren(""), StringDecoder.huren(""))
        val data = Intent()
        data.putExtra(StringDecoder.huren(""), it)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initData() {
        // Observers are registered before getCity starts the load, and they are tied to this
        // activity's lifecycle.
        viewModel.getCityLiveData().observe(this, Observer {
            getCityResult(it)
        })
        viewModel.getCity()
        // Each emission replaces map entirely; letters appear in the map's iteration order and the
        // first letter's cities are shown at once.
        viewModel.getGjsxtCity().observe(this, Observer {
            map.clear()
            map.putAll(it)
            val arrayList = arrayListOf<String>()
            for (entry in map.entries) {
                arrayList.add(entry.key)
            }
            letterAdapter?.setNewInstance(arrayList.toMutableList())
            letterToCityAdapter?.setNewInstance(map[arrayList[0]] as MutableList<CityData>?)
        })
    }

    private fun getCityResult(cityList: List<CityData>) {
        adapter.setList(cityList)
    }

    /**
     * Empty text does nothing. Otherwise the main list shows the matches, the letter panels are
     * hidden, and an empty result swaps the list for the empty view.
     */
    private fun search() {
        val text = binding.etSearch.text
        if (!text.isNullOrEmpty()) {
            // searchCity returns its result directly, so the button is disabled only for the
            // duration of that call.
            binding.tvSearch.isEnabled = false
            val collection = viewModel.searchCity(binding.etSearch.text.toString())
            adapter.setList(collection)
            binding.tvSearch.isEnabled = true
            binding.tvPinyin.visibility = View.GONE
            binding.llPinyinCity.visibility = View.GONE
            binding.rvCity.visibility  = if(collection.isEmpty()) View.GONE else View.VISIBLE
            binding.llEmpty.visibility = if(collection.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun createViewBinding(): ActivitySelectCityBinding {
        return ActivitySelectCityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Back closes without setting a result. Search animates the button before searching, and every
     * click is reported to tracking after it is handled.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v) {
            binding.btnBack -> finish()
            binding.tvSearch -> {
                AniUtil.showScaleAni(binding.tvSearch)
                search()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Fetches bus line lists, search results and real-time data for a city through RequestNetData, and
 * publishes each to its own LiveData. All three methods build the same envelope: an outer JSON
 * object with one fixed field plus a nested object holding the parameters. Each callback checks
 * for a 2xx code and a non-empty payload, parses the payload with Gson, and uses postValue, so it
 * may run on any thread. Failures post an empty list, or null for real-time data, so observers
 * also hear about failed requests.
 */
package com.torrerix.bus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torrerix.bus.data.BusData
import com.torrerix.bus.data.BusRealTimeData
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.RequestNetData
import com.obraren.tools.dao.entity.BusInfo

import org.json.JSONObject

import unnamed.StringDecoder

class BusMainViewModel : ViewModel() {

    /**
     * Observers receive an empty list both when the city has no lines and when the request failed,
     * and the two cases are not told apart.
     */
    private var _busLiveData = MutableLiveData<List<BusInfo>>()
    val busLiveData: MutableLiveData<List<BusInfo>>
        get() = _busLiveData

    private var _busSearchLiveData = MutableLiveData<List<BusInfo>>()
    val busSearchLiveData: MutableLiveData<List<BusInfo>>
        get() = _busSearchLiveData

    /**
     * Null means the request failed, or the parsed response had no data section.
     */
    private var _busRealTimeData = MutableLiveData<BusRealTimeData.Data?>()
    val busRealTimeData: MutableLiveData<BusRealTimeData.Data?>
        get() = _busRealTimeData

    /**
     * 请求公交数据
     */
    fun requestBusDataByCity(city: String) {
        // An empty city falls back to CommonConfig.getCity(), while a blank but non-empty city is
        // sent as it is.
        var cityName = city
        if (cityName.isEmpty()) {
            cityName = CommonConfig.getCity()
        }
        val requestJson = JSONObject()
        // The outer envelope gets a fixed field first, and the parameters then go into a nested
        // object under another decoded key.
        requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
        val dataJson = JSONObject()
        dataJson.put(StringDecoder.decode(""), cityName)
        requestJson.put(StringDecoder.decode(""), dataJson)
        RequestNetData.postRequest(requestJson, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                // Any 2xx code counts as success, and a missing code reads as 0 through optInt,
                // which fails this check.
                val isSuccess = code in 200..299
                // optString returns the value as text, turning a nested object into its JSON text,
                // and Gson then parses that text. A missing key gives an empty string and takes
                // the failure branch.
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess && data.isNotBlank()) {
                    val busData = Gson().fromJson(data, BusData::class.java)
                    // Gson can return null for a JSON null, and any level may be missing, so the
                    // ?. chain falls back to an empty list.
                    val configs = busData?.data?.configs ?: ArrayList()
                    _busLiveData.postValue(configs)
                } else {
                    _busLiveData.postValue(ArrayList())
                }
            }
        })

    }

    /**
     * 请求公交实时数据
     */
    fun requestBusRealTime(city: String, line: String) {
        // Uses the same empty-city fallback as requestBusDataByCity, and line is sent unchanged.
        var cityName = city
        if (cityName.isEmpty()) {
            cityName = CommonConfig.getCity()
        }
        val requestJson = JSONObject()
        requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
        val dataJson = JSONObject()
        dataJson.put(StringDecoder.decode(""), cityName)
        dataJson.put(StringDecoder.decode(""), line)
        requestJson.put(StringDecoder.decode(""), dataJson)
        RequestNetData.postRequest(requestJson, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess && data.isNotBlank()) {
                    val busData = Gson().fromJson(data, BusRealTimeData::class.java)
                    // Posts the data section itself, which may be null.
                    _busRealTimeData.postValue(busData.data)
                } else {
                    _busRealTimeData.postValue(null)
                }
            }
        })
    }


    /**
     * 搜索公交数据
     */
    fun searchBusData(city: String, searchWord: String) {
        // Unlike the other two requests, city is sent as given with no CommonConfig fallback, so
        // an empty city reaches the server.
        val requestJson = JSONObject()
        requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
        val dataJson = JSONObject()
        dataJson.put(StringDecoder.decode(""), city)
        dataJson.put(StringDecoder.decode(""), searchWord)
        requestJson.put(StringDecoder.decode(""), dataJson)
        RequestNetData.postRequest(requestJson, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess && data.isNotBlank()) {
                    val busData = Gson().fromJson(data, BusData::class.java)
                    val configs = busData?.data?.configs ?: ArrayList()
                    // Results go to busSearchLiveData, which is kept apart from busLiveData so a
                    // search does not replace the loaded line list.
                    _busSearchLiveData.postValue(configs)
                } else {
                    _busSearchLiveData.postValue(ArrayList())
                }
            }
        })

    }
}

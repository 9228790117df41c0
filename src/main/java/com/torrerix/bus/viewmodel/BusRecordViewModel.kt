/*
 * Keeps a bus search history and a list of collected buses for the UI, handing each read and write
 * to a BusRepository inside viewModelScope on the IO dispatcher. Both writes go through the same
 * insert and differ only in the BusTypeEnum type stamped on the BusInfo first. Reads collect
 * repository flows and push each emitted list into LiveData for observers, while clearing history
 * signals completion through its own Boolean LiveData. Only isBusCollect runs on the caller's
 * thread.
 */
package com.torrerix.bus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.bus.repository.BusRepository
import com.obraren.game.base.util.LogUtil
import com.obraren.tools.dao.data.BusTypeEnum
import com.obraren.tools.dao.entity.BusInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class BusRecordViewModel : ViewModel() {
    private val TAG = this::class.java.simpleName
    private val repository = BusRepository()

    val busSearchHistoryLiveData = MutableLiveData<List<BusInfo>>()
    val busCollectLiveData = MutableLiveData<List<BusInfo>>()
    val clearSearchHistoryLiveData = MutableLiveData<Boolean>()

    fun addSearchHistory(busInfo: BusInfo) {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        // The type is set on the caller's own object before the insert, and it decides which list
        // the saved row belongs to.
        busInfo.type = BusTypeEnum.SEARCH_HISTORY.type
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBus(busInfo)
        }
    }

    fun clearSearchHistory() {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearSearchHistory()
            withContext(Dispatchers.Main) {
                // Posted only after clearSearchHistory returns, so observers see true once the
                // delete has run.
                clearSearchHistoryLiveData.postValue(true)
            }
        }
    }

    fun collectBus(busInfo: BusInfo) {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        busInfo.type = BusTypeEnum.COLLECT.type
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBus(busInfo)
        }
    }

    fun getCollectData() {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        viewModelScope.launch(Dispatchers.IO) {
            // Each list the flow emits replaces the LiveData value, and each call of this method
            // starts another collector.
            repository.getAllCollect().collect {
                withContext(Dispatchers.Main) {
                    busCollectLiveData.postValue(it)
                }
            }
        }
    }

    fun getHistorySearchData() {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSearchHistory()
                .collect {
                    withContext(Dispatchers.Main) {
                        busSearchHistoryLiveData.postValue(it)
                    }
                }
        }
    }

    fun isBusCollect(busInfo: BusInfo): Boolean {
        // Runs synchronously on the calling thread, and a bus counts as collected when any collect
        // entry matches its city and busStation.
        return repository.getCollectByKey(busInfo.city, busInfo.busStation).isNotEmpty()
    }

    fun unCollectBus(busInfo: BusInfo) {
        LogUtil.logI(TAG, StringDecoder.huren(""))
        viewModelScope.launch(Dispatchers.IO) {
            // No type is set here, so the BusInfo is passed to deleteBus exactly as given.
            repository.deleteBus(busInfo)
        }
    }

}

/*
 * Builds lists of city entries on a background coroutine and publishes them through two LiveData
 * holders for a city picker. getCity posts a short list with one location entry and one hot entry
 * to cityLiveData, which getAllCity and getCityLiveData read. getGjsxtCity converts a fixed list
 * of names to pinyin, groups them under the upper-cased first letter, keeps only distinct city
 * items per group and posts the resulting map to gjsxtCityLiveData. searchCity filters whatever
 * map is currently held there. Reads depend on call order: getAllCity needs getCity to have posted
 * first, and searchCity returns nothing until a getGjsxtCity build has been posted.
 */
package com.torrerix.bus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.torrerix.bus.data.CityData
import com.torrerix.bus.data.CityItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PinyinUtils
import unnamed.StringDecoder

/**
 * As a ViewModel it outlives configuration changes, and the coroutines it starts in viewModelScope
 * are cancelled when the ViewModel is cleared, so a build that is still running then never posts.
 */
class SelectCityViewModel : ViewModel() {
    /**
     * Written only by getCity, through postValue from an IO thread; its value stays null until the
     * main thread runs that posted update.
     */
    private val cityLiveData: MutableLiveData<List<CityData>> = MutableLiveData()
    /**
     * Precondition: getCity must have run and its posted value must have reached the main thread,
     * otherwise the !! throws a NullPointerException. Calling it on the main thread straight after
     * getCity is enough to hit the null case.
     */
    fun getAllCity():List<CityData>{
        return cityLiveData.value!!
    }
    /**
     * Returns at once; the work runs on Dispatchers.IO, and the result only reaches callers
     * through observers of getCityLiveData or a later getAllCity.
     */
    fun getCity() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fixed list of names, each produced by StringDecoder.decode at the time this
            // coroutine runs.
            val cityList = mutableListOf<String>(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )

            val mutableMap = HashMap<String,MutableList<CityData>>()

            // Group cities by the upper-cased first letter of their pinyin
            for(city in cityList){
                val cityPinyin = PinyinUtils.toPinyin(city,"",
                    PinyinFormat.WITHOUT_TONE
                )
                if(cityPinyin.isNullOrEmpty())continue
                val cityKey = cityPinyin[0].uppercaseChar().toString()
                if(mutableMap[cityKey]==null){
                    mutableMap[cityKey] = mutableListOf()
                    mutableMap[cityKey]?.add(CityData(CityItemType.LETTER.type,cityKey,city))
                }
                mutableMap[cityKey]?.add(CityData(CityItemType.CITY.type,cityKey,city))

            }

            // The list posted here does not depend on cityList: it always holds exactly two
            // entries.
            val cityData = mutableListOf<CityData>()
            // The location entry carries empty strings for both its key and its city text.
            cityData.add(CityData(CityItemType.LOCATION.type,"",""))
            // The hot entry follows the location entry, so observers receive LOCATION at index 0
            // and HOT at index 1.
            cityData.add(CityData(CityItemType.HOT.type,"",""))
            // postValue is required because this runs off the main thread, where setValue would
            // throw. If several posts happen before the main thread runs, observers see only the
            // last one.
            cityLiveData.postValue(cityData)

        }

    }

    /**
     * Hands out the mutable holder itself, so any caller can also post to it and replace what
     * getAllCity returns.
     */
    fun getCityLiveData():MutableLiveData<List<CityData>>{
        return cityLiveData
    }

    /**
     * Maps a one-character key to that key's city items; written only by getGjsxtCity.
     */
    private val gjsxtCityLiveData:MutableLiveData<Map<String,List<CityData>>> = MutableLiveData()

    /**
     * Returns the holder immediately, before the build finishes, so callers must observe it rather
     * than read its value. Each call starts a fresh build and posts a new map, so two quick calls
     * mean two posts of equivalent maps.
     */
    fun getGjsxtCity():MutableLiveData<Map<String,List<CityData>>>{
        viewModelScope.launch(Dispatchers.IO) {
            // Same kind of fixed list as in getCity, decoded again on every call.
            val cityList = mutableListOf<String>(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )


            // A HashMap has no defined key order, so the posted map does not list its groups
            // alphabetically; callers needing A-to-Z order have to sort the keys themselves.
            val mutableMap = HashMap<String,MutableList<CityData>>()

            // Group cities by the upper-cased first letter of their pinyin
            for(city in cityList){
                // Requests pinyin with an empty separator and jpinyin's WITHOUT_TONE format, so
                // only the first character of the result is used below.
                val cityPinyin = PinyinUtils.toPinyin(city,"",
                    PinyinFormat.WITHOUT_TONE
                )
                // A name whose pinyin comes back null or empty is skipped and ends up in no group,
                // so searchCity cannot find it either.
                if(cityPinyin.isNullOrEmpty())continue
                // The key is the first pinyin character upper-cased, so a result starting with 'x'
                // lands under "X". A character with no upper case, such as a digit, is kept as it
                // is and forms its own key.
                val cityKey = cityPinyin[0].uppercaseChar().toString()
                // The first city seen for a key creates its list and puts a LETTER header in
                // front. Two cities under "B", city1 then city2, give [LETTER B city1, CITY B
                // city1, CITY B city2].
                if(mutableMap[cityKey]==null){
                    // The safe call below is needed only because the map lookup is typed nullable;
                    // the entry was assigned just above.
                    mutableMap[cityKey] = mutableListOf()
                    // The header reuses the name of the city that opened the group, which is why
                    // the pass below has to drop it.
                    mutableMap[cityKey]?.add(CityData(CityItemType.LETTER.type,cityKey,city))
                }
                // Every name, including a repeated one, adds a CITY item here, so duplicates in
                // cityList turn into duplicate items until the next pass.
                mutableMap[cityKey]?.add(CityData(CityItemType.CITY.type,cityKey,city))

            }

            // Keep each city of a group once, as a city item: the letter header repeats the first city's name
            for(group in mutableMap){
                // This is the same list object the map holds, so it cannot be cleared before the
                // survivors have been copied out.
                val currentList = group.value
                val newList = mutableListOf<CityData>()
                // Tracks the names already kept for this group only; the same name can still
                // appear under two keys only if its pinyin gave two different keys, which one name
                // cannot.
                val keySet =mutableSetOf<String>()
                for(cityData in currentList){
                    // The type test has to come first: with the order reversed, the header would
                    // claim the name in keySet and that city's own item would then be dropped.
                    // Tracing [LETTER city1, CITY city1, CITY city2, CITY city1] gives [CITY
                    // city1, CITY city2], in first-seen order.
                    if(cityData.itemType==CityItemType.CITY.type && keySet.add(cityData.city)){
                        newList.add(cityData)
                    }
                }
                // Clears and refills the list in place instead of replacing the entry. This
                // changes only the values, not the map's keys, so iterating the entries stays
                // valid.
                group.value.clear()
                group.value.addAll(newList)
            }

            // The map and its inner lists are posted as they are, still mutable, so observers and
            // searchCity share the same objects that were built here.
            gjsxtCityLiveData.postValue(mutableMap)

        }


        // At this point the holder may still carry the previous build's map, or null on the first
        // call.
        return gjsxtCityLiveData
    }

    /**
     * Only returns the holder; unlike getGjsxtCity it starts no build.
     */
    fun getGjsxtCityLiveData():MutableLiveData<Map<String,List<CityData>>>{
        return gjsxtCityLiveData
    }


    /**
     * Runs synchronously on the caller's thread against the last map already delivered, not
     * against one still being built.
     */
    fun searchCity(name:String):List<CityData>{
        val resultList = mutableListOf<CityData>()

        // When no map has been delivered yet, the let block is skipped and an empty list is
        // returned.
        gjsxtCityLiveData.value?.let {
            for(group in it){
                group.value.forEach {
                    // Only CITY items are matched. After the pass in getGjsxtCity each group holds
                    // nothing else, but the check keeps header items out of the results
                    // regardless.
                    if(it.itemType==CityItemType.CITY.type){
                        // A case-sensitive substring match: an empty name matches every city, and
                        // a name present in no group gives an empty list.
                        if(it.city.contains(name))resultList.add(it)
                    }
                }
            }
        }
        // Results follow the map's own iteration order over groups and then the list order within
        // each group; they are not sorted.
        return resultList
    }
}

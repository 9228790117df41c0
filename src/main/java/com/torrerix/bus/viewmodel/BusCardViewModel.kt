/*
 * Holds the user's bus cards and moves the use = 1 flag from card to card, passing the chosen
 * card's id to NfcHelper. getAllBusCard streams the repository into cardLiveData. The other
 * methods search that cached list, so before it loads they find nothing and skip those lookups.
 * All writes go through the repository.
 */
package com.torrerix.bus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrerix.bus.R
import com.torrerix.bus.data.BusDataManager
import com.torrerix.bus.repository.BusCardRepository
import com.branevan.game.utils.util.DateTimeUtil
import com.obraren.game.base.nfc.NfcHelper
import com.obraren.tools.dao.entity.BusCard

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import unnamed.StringDecoder

class BusCardViewModel : ViewModel() {

    /**
     * Only this private holder is assigned, but the public getter returns the same mutable object,
     * so outside code can also post to it.
     */
    private var _cardLiveData = MutableLiveData<List<BusCard>>()
    val cardLiveData: MutableLiveData<List<BusCard>>
        get() = _cardLiveData

    private val repository = BusCardRepository()

    fun update(busCard: BusCard) {
        repository.update(busCard)
    }

    fun delete(busCard: BusCard) {
        // The use flag goes to the first other card in the cached list; if no other card exists,
        // no card is left in use.
        if (busCard.use == 1) {
            // 删除正在使用的卡时，改用另一张卡
            cardLiveData.value?.firstOrNull { it.id != busCard.id }?.let {
                it.use = 1
                update(it)
                NfcHelper().setNfcCardNumber(it.id)
            }
        }
        repository.delete(busCard)
    }

    fun getAllBusCard() {
        viewModelScope.launch {
            repository.getAllBusCard().collect {
                // Each emission is copied into a new ArrayList before it is published. Setting
                // value needs the main thread, which viewModelScope.launch uses by default.
                val list = ArrayList<BusCard>(it)
                _cardLiveData.value = list
            }
        }
    }

    /**
     * 创建公交卡
     * @param nfcCardNumber 公交卡编号
     * @param balance 卡余额
     */
    fun createBusCard(nfcCardNumber: String, balance: String) {
        // The count is saved only after the insert. At 1, the first card ever created, the
        // duplicate lookup is skipped and the card is always inserted. Otherwise, a card with the
        // same number just gets its balance updated. For example, a stored count of 2 gives 3, and
        // the new card's name ends with 3.
        val addBusCardCount = BusDataManager.addBusCardCount + 1
        if (addBusCardCount != 1) {
            cardLiveData.value?.forEach {
                if (nfcCardNumber == it.id) {
                    it.money = balance
                    update(it)
                    return
                }
            }
        }

        val busCard = BusCard()
        busCard.id = nfcCardNumber
        busCard.money = balance
        busCard.name = StringDecoder.decode("") + addBusCardCount
        busCard.img = R.mipmap.ic_card_cover_one
        busCard.date = DateTimeUtil.formatTime(
            System.currentTimeMillis(),
            DateTimeUtil.FormatTimeType.yyyyMMddHHmm_en
        )
        // The first card added to an empty or not yet loaded list becomes the card in use.
        if (_cardLiveData.value.isNullOrEmpty()) {
            busCard.use = 1
            NfcHelper().setNfcCardNumber(busCard.id)
        }
        repository.insert(busCard)
        BusDataManager.addBusCardCount = addBusCardCount
    }

    /**
     * 更新公交卡封面
     */
    fun updateBusCardCover(cardId: String, coverId: Int) {
        cardLiveData.value?.forEach {
            if (it.id == cardId) {
                it.img = coverId
                update(it)
            }
        }
    }

    /**
     * 使用公交卡
     */
    fun useBusCard(busCard: BusCard) {
        // Clears every flagged card first, including busCard itself if it is in the list, then
        // flags busCard, so busCard always ends with use = 1.
        cardLiveData.value?.forEach {
            if (it.use == 1) {
                it.use = 0
                update(it)
            }
        }
        busCard.use = 1
        update(busCard)
        NfcHelper().setNfcCardNumber(busCard.id)
    }
}

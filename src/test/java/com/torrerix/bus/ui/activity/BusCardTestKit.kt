/*
 * Shared helpers for the card tests: the app's Room card DAO, reading and inserting cards, reading
 * the card number preference, and RecyclerView helpers that wait for a row's view holder before
 * using it.
 */
package com.torrerix.bus.ui.activity

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.entity.BusCard
import com.torrerix.bus.R
import com.torrerix.bus.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal val app: Application get() = ApplicationProvider.getApplicationContext()

internal fun cardDao() = AppDatabase.getPersonRoomDatabase(app).busCardDao()

/**
 * first() takes the flow's current value; sorting by id gives callers a fixed order to
 * destructure.
 */
internal fun storedCards(): List<BusCard> = runBlocking { cardDao().getAllBusCard().first() }.sortedBy { it.id }

/**
 * Every card gets money "10.00" and the name "卡" plus its id; the insert runs on the calling
 * thread.
 */
internal fun storeCard(id: String, use: Int, img: Int = R.mipmap.ic_card_cover_one) = BusCard().also {
    it.id = id; it.money = "10.00"; it.name = "卡$id"; it.img = img; it.date = "2024-05-01 08:00"; it.use = use
    cardDao().insert(it)
}

/**
 * Returns null when no card number is stored under this key.
 */
internal fun usedCardNumber(): String? = app.getSharedPreferences("kv_util", 0).getString("nfc_card_number", null)

/**
 * A row's holder exists only once the list has laid it out; waitUntil fails after about ten
 * seconds if it never appears.
 */
internal fun RecyclerView.clickItem(position: Int) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

internal fun RecyclerView.itemView(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

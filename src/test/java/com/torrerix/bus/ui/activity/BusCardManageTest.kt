/*
 * Stores two cards before each test, cardA in use (use = 1) and cardB not. The tests walk from
 * BusCardListActivity to BusCardDetailActivity and on to BusCardCoverListActivity. Robolectric
 * does not launch the started intents, so each next activity is built from the intent captured on
 * the previous one. The tests cover making a card the one in use, changing its cover and name,
 * deleting with cancel or confirm, and the help and add buttons. Detail edits are checked in Room
 * after the detail activity is torn down.
 */
package com.torrerix.bus.ui.activity

import com.torrerix.bus.resetDatabase
import com.torrerix.bus.waitUntil
import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.torrerix.bus.R
import com.torrerix.bus.ui.adapter.BusCardAdapter
import com.torrerix.bus.ui.dialog.DeleteCollectCheckDialog
import com.torrerix.bus.viewmodel.BusCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BusCardManageTest {
    /**
     * The ids differ only in the last digit, so storedCards always returns cardA first.
     */
    private val cardA = "31040000000000000001"
    private val cardB = "31040000000000000002"

    @Before
    fun setUp() {
        // resetDatabase comes first so the two inserts land in a fresh database; storeCard inserts
        // on this thread.
        resetDatabase()
        storeCard(cardA, 1)
        storeCard(cardB, 0)
    }

    private fun openList(): BusCardListActivity {
        val list = Robolectric.buildActivity(BusCardListActivity::class.java).setup().get()
        waitUntil { list.binding.rvCard.adapter!!.itemCount == 2 }
        return list
    }

    /**
     * Positions are found by id because the adapter's order is not asserted.
     */
    private fun position(list: BusCardListActivity, id: String) =
        (list.binding.rvCard.adapter as BusCardAdapter).data.indexOfFirst { it.id == id }

    /**
     * Waits until the number field shows the id, so the detail has loaded its card before the
     * caller acts on it.
     */
    private fun openDetail(list: BusCardListActivity, id: String): ActivityController<BusCardDetailActivity> {
        list.binding.rvCard.clickItem(position(list, id))
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(BusCardDetailActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(BusCardDetailActivity::class.java, intent).setup()
        waitUntil { controller.get().binding.tvNumValue.text.toString() == id }
        return controller
    }

    /**
     * Either button must dismiss the dialog; only confirm deletes.
     */
    private fun confirmDelete(detail: BusCardDetailActivity, confirm: Boolean) {
        detail.binding.tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeleteCollectCheckDialog
        assertTrue(dialog.isShowing)
        (if (confirm) dialog.binding.btnConfirm else dialog.binding.btnCancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun useCoverNameThenDeleteCardInUse() {
        val list = openList()
        // tv_default shows on the card in use only.
        assertEquals(View.VISIBLE, list.binding.rvCard.itemView(position(list, cardA)).findViewById<View>(R.id.tv_default).visibility)
        assertEquals(View.GONE, list.binding.rvCard.itemView(position(list, cardB)).findViewById<View>(R.id.tv_default).visibility)

        val controller = openDetail(list, cardB)
        val detail = controller.get()
        assertEquals("设为常用卡", detail.binding.tvUse.text.toString())
        detail.binding.tvUse.performClick()
        // Setting the card in use is asynchronous; an alpha of 0.5 on tvUse is the sign that it
        // has taken effect.
        waitUntil { detail.binding.tvUse.alpha == 0.5f }

        detail.binding.ivCard.performClick()
        // The cover list is started for a result; the request's intent is reused below to hand the
        // result back.
        val request = shadowOf(detail).nextStartedActivityForResult
        val cover = Robolectric.buildActivity(BusCardCoverListActivity::class.java, request.intent).setup().get()
        assertEquals(8, cover.binding.rvList.adapter!!.itemCount)
        waitUntil { ViewModelProvider(cover)[BusCardViewModel::class.java].cardLiveData.value != null }
        // Item 2 is the third cover. The screen must finish with RESULT_OK, and receiveResult
        // passes that result to the detail, which then shows ic_card_cover_three.
        cover.binding.rvList.clickItem(2)
        assertTrue(cover.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        waitUntil { shadowOf(detail.binding.ivCard.drawable).createdFromResId == R.mipmap.ic_card_cover_three }

        val name = detail.binding.tvNameValue
        // Selecting all and committing through an InputConnection replaces the name as a keyboard
        // would.
        assertTrue(name.requestFocus())
        val keyboard = name.onCreateInputConnection(EditorInfo())!!
        keyboard.setSelection(0, name.text.length)
        keyboard.commitText("通勤卡", 1)
        // The checks that follow need the new name, cover and in-use flag to be in Room once the
        // detail is destroyed.
        controller.pause().stop().destroy()
        // Destructuring relies on storedCards sorting by id. Making cardB the card in use set
        // cardA's use to 0, so one card holds the flag.
        val (a, b) = storedCards()
        assertEquals(0, a.use)
        assertEquals(1, b.use)
        assertEquals(R.mipmap.ic_card_cover_three, b.img)
        assertEquals("通勤卡", b.name)
        assertEquals(cardB, usedCardNumber())

        // The list is still alive and must show cardB in use before the detail is reopened.
        waitUntil { (list.binding.rvCard.adapter as BusCardAdapter).data.any { it.id == cardB && it.use == 1 } }
        val again = openDetail(list, cardB).get()
        // Deleting the card in use hands the flag, and the preference, back to the remaining card.
        confirmDelete(again, confirm = true)
        assertTrue(again.isFinishing)
        val rest = storedCards().single()
        assertEquals(cardA, rest.id)
        assertEquals(1, rest.use)
        assertEquals(cardA, usedCardNumber())
    }

    @Test
    fun cancelKeepsCardAndDeletingCardNotInUseKeepsTheOther() {
        val detail = openDetail(openList(), cardB).get()
        // Cancel leaves both cards and the screen open; confirming afterwards deletes cardB and
        // leaves cardA in use.
        confirmDelete(detail, confirm = false)
        assertFalse(detail.isFinishing)
        assertEquals(2, storedCards().size)

        confirmDelete(detail, confirm = true)
        assertTrue(detail.isFinishing)
        val rest = storedCards().single()
        assertEquals(cardA, rest.id)
        assertEquals(1, rest.use)
    }

    @Test
    fun helpAndAddButtonsOpenTheirScreens() {
        val list = openList()
        list.binding.ivHelp.performClick()
        assertEquals(NfcHelpActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
        list.binding.tvNfcAdd.performClick()
        assertEquals(AddBusCardActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
        val detail = openDetail(list, cardA).get()
        detail.binding.tvHelp.performClick()
        assertEquals(NfcHelpActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }
}

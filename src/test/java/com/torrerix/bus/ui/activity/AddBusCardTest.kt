/*
 * Feeds AddBusCardActivity NFC intents built by StandInTransitCard, then checks the stored BusCard
 * rows, the card-in-use preference, BusDataManager.addBusCardCount and the next started activity.
 * TagRoutedIsoDep replaces IsoDep's shadow so each transceive goes to the service of the intent's
 * Tag. Each test starts with resetDatabase. The card is read and stored off the main thread, so
 * waitUntil keeps the main looper idling until the result shows.
 */
package com.torrerix.bus.ui.activity

import com.torrerix.bus.resetDatabase
import com.torrerix.bus.waitUntil
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obraren.game.base.nfc.StandInTransitCard
import com.torrerix.bus.data.BusDataManager
import com.torrerix.bus.viewmodel.BusCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBasicTagTechnology
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast

/** Passes IsoDep.transceive on to the tag's service, as the real IsoDep does. */
@Implements(IsoDep::class)
class TagRoutedIsoDep : ShadowBasicTagTechnology() {
    /**
     * Set by the shadowed constructor; transceive before construction would throw because the
     * lateinit is unset.
     */
    private lateinit var tag: Tag
    /**
     * Robolectric calls this in place of IsoDep's constructor, capturing the Tag the activity
     * obtained the IsoDep from.
     */
    @Implementation protected fun __constructor__(tag: Tag) { this.tag = tag }
    /**
     * Sends the tag's service handle and the raw bytes. responseOrThrow returns the reply or
     * throws on a failed result, so a failed read reaches the activity as an exception.
     */
    @Implementation protected fun transceive(data: ByteArray): ByteArray =
        tag.tagService.transceive(tag.serviceHandle, data, true).responseOrThrow
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TagRoutedIsoDep::class])
class AddBusCardTest {
    /**
     * Used both as the expected card id and as the expected card-in-use preference value.
     */
    private val number = "31040000000012345678"

    @Before
    fun setUp() = resetDatabase()

    private fun launch(intent: Intent) = Robolectric.buildActivity(AddBusCardActivity::class.java, intent).setup()

    /**
     * nextStartedActivity removes the intent it returns, so it is kept in the closure the moment
     * it appears. The 200 ms step moves the looper clock quickly past any delays.
     */
    private fun awaitStart(): Intent {
        var started: Intent? = null
        waitUntil(200) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun cardHeldToPhoneIsStoredThenReadAgainUpdatesIt() {
        // A balance of 1550 must be stored as "15.50", i.e. the value divided by 100 with two
        // decimals.
        val first = launch(StandInTransitCard(number, 1550).intent()).get()
        // Right after setup the read has started but not finished, so the progress bar is showing.
        assertEquals(View.VISIBLE, first.binding.progressBar.visibility)
        val listIntent = awaitStart()
        assertEquals(BusCardListActivity::class.java.name, listIntent.component?.className)
        // The list intent carries exactly one extra, and its value is true; the key itself is not
        // checked.
        assertEquals(listOf(true), listIntent.extras!!.keySet().map { listIntent.extras!!.get(it) })
        assertTrue(first.isFinishing)
        val card = storedCards().single()
        assertEquals(number, card.id)
        assertEquals("15.50", card.money)
        assertEquals(1, card.use)
        // A newly added card becomes the card in use, both in its row (use = 1) and in the
        // preference.
        assertEquals(number, usedCardNumber())
        assertEquals(1, BusDataManager.addBusCardCount)

        val list = Robolectric.buildActivity(BusCardListActivity::class.java, listIntent).setup().get()
        waitUntil { list.binding.rvCard.adapter!!.itemCount == 1 }
        list.binding.tvNfcAdd.performClick()
        // The add screen is started here without NFC data; the card then arrives later through
        // newIntent, which covers an add screen that is already running.
        val addController = launch(shadowOf(app).nextStartedActivity)
        val again = addController.get()
        val viewModel = ViewModelProvider(again)[BusCardViewModel::class.java]
        // Waits until the view model has loaded the single stored card, so the read below meets a
        // card that already exists.
        waitUntil { viewModel.cardLiveData.value?.size == 1 }
        // Same number with 820: the row is updated to "8.20" instead of a second row being added.
        // The count stays 1, so re-reading a known card is not counted as an add.
        addController.newIntent(StandInTransitCard(number, 820).intent())
        assertEquals(BusCardListActivity::class.java.name, awaitStart().component?.className)
        val updated = storedCards().single()
        assertEquals("8.20", updated.money)
        assertEquals(1, updated.use)
        assertEquals(1, BusDataManager.addBusCardCount)
    }

    @Test
    fun unreadableTagOrPlainIntentStoresNothing() {
        val plain = launch(Intent(app, AddBusCardActivity::class.java)).get()
        // An intent without a tag starts no read, so no progress bar is shown.
        assertEquals(View.GONE, plain.binding.progressBar.visibility)

        // With present = false the read fails: the progress bar shows and then hides, nothing is
        // started or stored, and the screen stays open.
        val lost = StandInTransitCard(number, 1000).apply { present = false }
        val activity = launch(lost.intent()).get()
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        waitUntil(200) { activity.binding.progressBar.visibility == View.GONE }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertTrue(storedCards().isEmpty())
        assertEquals(0, BusDataManager.addBusCardCount)
    }

    @Test
    fun nfcStateDecidesHintAndOpenButton() {
        // With NFC hardware present and enabled, neither the hint nor the open button is shown.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val on = launch(Intent(app, AddBusCardActivity::class.java)).get()
        assertEquals(View.GONE, on.binding.tvNfcHint.visibility)
        assertEquals(View.GONE, on.binding.tvNfcOpen.visibility)

        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        val off = launch(Intent(app, AddBusCardActivity::class.java)).get()
        assertEquals(View.VISIBLE, off.binding.tvNfcHint.visibility)
        off.binding.tvNfcOpen.performClick()
        // With NFC off, the open button starts some activity; only the fact that one started is
        // checked.
        assertNotNull(shadowOf(app).nextStartedActivity)

        // Without NFC hardware, the click starts nothing and shows one toast. The count is
        // compared against its earlier value because earlier toasts may already exist.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val none = launch(Intent(app, AddBusCardActivity::class.java)).get()
        val toasts = ShadowToast.shownToastCount()
        none.binding.tvNfcOpen.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}

/*
 * Tests the bus code screens against a reset database: BusCode2Fragment is reached through
 * MainActivity's third tab, and BusCodeFragment is hosted alone in a plain activity. Cards are put
 * in with storeCard, and waitUntil holds each test until the screen has its data. Results are read
 * from the application's started activities and from how many toasts appeared. Whether a package
 * is installed through the shadow package manager, and whether checkActivities is on, decide if
 * opening a code launches another app or shows a toast.
 */
package com.torrerix.bus.ui.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obraren.tools.ContentFragment
import com.torrerix.bus.MainActivity
import com.torrerix.bus.R
import com.torrerix.bus.ui.activity.AddBusCardActivity
import com.torrerix.bus.ui.activity.BusCardDetailActivity
import com.torrerix.bus.ui.activity.BusCardListActivity
import com.torrerix.bus.ui.activity.app
import com.torrerix.bus.ui.activity.clickItem
import com.torrerix.bus.resetDatabase
import com.torrerix.bus.ui.activity.storeCard
import com.torrerix.bus.waitUntil
import com.torrerix.bus.ui.dialog.NfcTipDialog
import com.torrerix.bus.viewmodel.BusCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BusCodeTest {
    private val cardA = "31040000000000000001"
    private val cardB = "31040000000000000002"

    /**
     * Each test starts from a reset database, so the card count and the empty page depend only on
     * the cards that test stores.
     */
    @Before
    fun setUp() = resetDatabase()

    /**
     * Makes the package appear installed to the app's package manager, which switches the
     * open-code path from a toast to a launch.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

    private fun openCodeTab(): BusCode2Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 2 holds the code page; the loop waits until a BusCode2Fragment among the
        // content fragment's children is resumed rather than reading it at once.
        main.findViewById<TabLayout>(R.id.tab_group).getTabAt(2)!!.select()
        var fragment: BusCode2Fragment? = null
        waitUntil {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<BusCode2Fragment>().firstOrNull { it.isResumed }
            fragment != null
        }
        // Drops the launches made while MainActivity came up, so startedAppLaunch only sees what
        // the test's own clicks start.
        shadowOf(app).clearNextStartedActivities()
        return fragment!!
    }

    /**
     * Takes the view model from the fragment's own store, which is the instance the fragment sees
     * if it scopes BusCardViewModel to itself; a non-null cardLiveData means the cards have
     * loaded.
     */
    private fun hostBusCode(): BusCodeFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BusCodeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { ViewModelProvider(fragment)[BusCardViewModel::class.java].cardLiveData.value != null }
        return fragment
    }

    /**
     * The tab click swaps the page inside flContent, so the button found afterwards belongs to
     * that tab.
     */
    private fun BusCode2Fragment.openCodeButton(tab: View): View {
        tab.performClick()
        return binding.flContent.findViewById(R.id.btn_open_code)
    }

    /** Clicks [button] and lets the ad stand-in answer and the two-second fallback pass; returns the toasts shown. */
    private fun clickAndSettle(button: View): Int {
        // Subtracting the toast count taken before the click leaves only the toasts this click
        // caused during the three seconds of looper time.
        val toasts = ShadowToast.shownToastCount()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return ShadowToast.shownToastCount() - toasts
    }

    /**
     * Takes one launch from the application's queue of started activities and gives null when none
     * is left, so each call consumes one launch.
     */
    private fun startedAppLaunch(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun code2TabListsCardsAndOpensAlipayAfterAdFails() {
        storeCard(cardA, 1)
        storeCard(cardB, 0)
        val fragment = openCodeTab()
        val list = fragment.binding.flContent.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills from the database asynchronously, so the test waits until both stored
        // cards are there.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, fragment.binding.flContent.findViewById<View>(R.id.empty_view).visibility)
        list.clickItem(0)
        assertEquals(BusCardDetailActivity::class.java.name, startedAppLaunch()?.component?.className)

        // With no package installed, this tab's button shows exactly one toast and starts nothing.
        assertEquals(1, clickAndSettle(fragment.openCodeButton(fragment.binding.btnWeixinCode)))
        assertNull(startedAppLaunch())

        install("com.eg.android.AlipayGphone")
        // Once the package is installed, the other tab's button shows no toast and starts a
        // launch.
        assertEquals(0, clickAndSettle(fragment.openCodeButton(fragment.binding.btnApplyCode)))
        val alipay = startedAppLaunch()!!
        // The launch intent names no explicit component, so it is not one of this app's activity
        // classes.
        assertNull(alipay.component)
    }

    @Test
    fun code2EmptyPageAddsCardAndFailedAlipayLaunchToasts() {
        val fragment = openCodeTab()
        waitUntil { fragment.binding.flContent.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        fragment.binding.flContent.findViewById<View>(R.id.tv_nfc_add).performClick()
        assertEquals(AddBusCardActivity::class.java.name, startedAppLaunch()?.component?.className)

        install("com.eg.android.AlipayGphone")
        // checkActivities(true) makes startActivity throw when nothing resolves the intent; the
        // installed package has no activities, so the launch fails and the code must toast
        // instead.
        shadowOf(app).checkActivities(true)
        assertEquals(1, clickAndSettle(fragment.openCodeButton(fragment.binding.btnApplyCode)))
        assertNull(startedAppLaunch())
    }

    @Test
    fun busCodeSummaryShowsCardCountAndOpensList() {
        storeCard(cardA, 1, R.mipmap.ic_card_cover_two)
        storeCard(cardB, 0)
        val fragment = hostBusCode()
        // With two stored cards, tvNfcAdd is selected, the count appears in tvNfcState, and the
        // cover shown is the one stored with cardA.
        assertTrue(fragment.binding.tvNfcAdd.isSelected)
        assertTrue(fragment.binding.tvNfcState.text.contains("2"))
        assertEquals(R.mipmap.ic_card_cover_two, shadowOf(fragment.binding.ivCard.drawable).createdFromResId)
        // When cards exist, the card area opens the card list instead of the add page.
        fragment.binding.clCard.performClick()
        assertEquals(BusCardListActivity::class.java.name, startedAppLaunch()?.component?.className)
    }

    @Test
    fun busCodeWithoutCardsOpensAddAndShowsNfcTip() {
        val fragment = hostBusCode()
        // With no cards, tvNfcAdd is not selected and the default cover is shown.
        assertFalse(fragment.binding.tvNfcAdd.isSelected)
        assertEquals(R.mipmap.ic_default_card_cover, shadowOf(fragment.binding.ivCard.drawable).createdFromResId)
        fragment.binding.clCard.performClick()
        assertEquals(AddBusCardActivity::class.java.name, startedAppLaunch()?.component?.className)
        fragment.binding.tvNfc.performClick()
        // The NFC link shows an NfcTipDialog, and its close icon dismisses it.
        val tip = ShadowDialog.getLatestDialog() as NfcTipDialog
        assertTrue(tip.isShowing)
        tip.binding.ivClose.performClick()
        assertFalse(tip.isShowing)
    }

    @Test
    fun busCodeOpenButtonFollowsTheSelectedTab() {
        val fragment = hostBusCode()
        // The selected tab decides what tvOpen launches; with nothing installed it yields one
        // toast and no launch.
        fragment.binding.tvTabVx.performClick()
        assertTrue(fragment.binding.tvTabVx.isSelected)
        assertEquals(1, clickAndSettle(fragment.binding.tvOpen))
        assertNull(startedAppLaunch())

        install("com.eg.android.AlipayGphone")
        fragment.binding.tvTabAli.performClick()
        assertFalse(fragment.binding.tvTabVx.isSelected)
        // After the install, the other tab launches the app with no toast.
        assertEquals(0, clickAndSettle(fragment.binding.tvOpen))
        assertNull(startedAppLaunch()!!.component)

        shadowOf(app).checkActivities(true)
        // With resolution checked, the same launch fails and becomes one toast.
        assertEquals(1, clickAndSettle(fragment.binding.tvOpen))
        assertNull(startedAppLaunch())
    }
}

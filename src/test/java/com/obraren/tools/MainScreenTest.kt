/*
 * Starts whatever activity the manifest declares as launcher and checks that it is MainActivity,
 * whose root content is a single ContentFragment with four tabs bound to a four-page ViewPager2.
 * The second test selects tabs through the TabLayout in the order 0, 1, 2, 3, 0. After each
 * selection it checks that only the selected page is resumed and that every tab shows the selected
 * or unselected icon and typeface. Last, it checks that the web tab's WebView has JavaScript on,
 * exposes the "android" bridge and has loaded the fragment's url.
 */
package com.obraren.tools

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.torrerix.bus.BusApplication
import com.torrerix.bus.MainActivity
import com.torrerix.bus.R
import com.torrerix.bus.ui.fragment.BusCode2Fragment
import com.torrerix.bus.ui.fragment.BusRouteFragment
import com.torrerix.bus.ui.fragment.CollectFragment
import com.torrerix.bus.ui.fragment.MyWebFragment
import com.torrerix.bus.ui.fragment.WebInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Reads the launcher class from the package's launch intent and loads it by reflection, so the
     * test follows the manifest. Idling the looper lets fragment transactions commit, and single()
     * fails on zero or on several ContentFragments.
     */
    private fun launch(): Pair<FragmentActivity, ContentFragment> {
        val app = ApplicationProvider.getApplicationContext<BusApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
    }

    @Test
    fun launcherShowsContentFragmentWithFourTabs() {
        val (activity, content) = launch()
        assertTrue(activity is MainActivity)
        assertTrue(content.isResumed)
        // The fragment's view must be the first child of android.R.id.content, not nested inside
        // another layout.
        assertSame(content.requireView(), activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(4, content.binding.tabGroup.tabCount)
        assertEquals(4, content.binding.vpContent.adapter!!.itemCount)
        assertEquals(0, content.binding.tabGroup.selectedTabPosition)
        assertTrue(content.binding.tabGroup.isShown)
    }

    @Test
    fun selectingEachTabShowsItsPageAndSwapsTheIcons() {
        val (_, content) = launch()
        // Both icon arrays and pages are indexed by tab position: route, collect, code, mine.
        val selected = intArrayOf(R.mipmap.ic_tab_bus_route_selected, R.mipmap.ic_tab_bus_collect_selected,
            R.mipmap.ic_tab_bus_code_selected, R.mipmap.ic_tab_bus_mine_selected)
        val unselected = intArrayOf(R.mipmap.ic_tab_bus_route_unselect, R.mipmap.ic_tab_bus_collect_unselect,
            R.mipmap.ic_tab_bus_code_unselect, R.mipmap.ic_tab_bus_mine_unselect)
        val pages = listOf(BusRouteFragment::class.java, CollectFragment::class.java,
            BusCode2Fragment::class.java, MyWebFragment::class.java)
        val tabs = content.binding.tabGroup
        // Ending on tab 0 again checks that leaving a tab turns its icon and typeface back to the
        // unselected form.
        for (i in listOf(0, 1, 2, 3, 0)) {
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, content.binding.vpContent.currentItem)
            for (j in 0 until 4) {
                // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is
                // the position by default. `!!` requires all four pages to exist even when tab 0
                // is first shown.
                val page = content.childFragmentManager.findFragmentByTag("f$j")!!
                assertTrue(pages[j].isInstance(page))
                assertEquals("page $j with tab $i", j == i, page.isResumed)
                val tab = tabs.getTabAt(j)!!.customView!!
                val icon = tab.findViewById<ImageView>(R.id.iv_icon).drawable
                // createdFromResId identifies which mipmap the ImageView's drawable was loaded
                // from.
                assertEquals("icon $j with tab $i", if (j == i) selected[j] else unselected[j], shadowOf(icon).createdFromResId)
                val bold = tab.findViewById<TextView>(R.id.tv_name).typeface
                assertEquals(if (j == i) Typeface.DEFAULT_BOLD else Typeface.DEFAULT, bold)
            }
        }
        // The last page, tag "f3", is the web page.
        val web = content.childFragmentManager.findFragmentByTag("f3") as MyWebFragment
        val webView = web.requireView() as WebView
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).getJavascriptInterface("android") is WebInterface)
        assertEquals(web.url, shadowOf(webView).lastLoadedUrl)
    }
}

/*
 * Tests the city picker in two settings. First, SelectCityAdapter is bound with hand-made rows in
 * a bare AppCompatActivity: taps on a hot city and on a city row must reach the callback, which
 * collects them in picked, and the location row's refresh must toast when permission is missing.
 * Second, on MainActivity's lines tab, the city label starts SelectCityActivity for a result, and
 * the label changes only for a city returned with RESULT_OK.
 */
package com.torrerix.bus.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.business.config.CommonConfig
import com.obraren.tools.ContentFragment
import com.torrerix.bus.MainActivity
import com.torrerix.bus.R
import com.torrerix.bus.data.CityData
import com.torrerix.bus.data.CityItemType
import com.torrerix.bus.ui.activity.SelectCityActivity
import com.torrerix.bus.ui.fragment.BusRouteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CityPickerTest {
    /**
     * Each city the adapter's callback hands over, in click order; JUnit makes a new instance per
     * test, so it starts empty.
     */
    private val picked = mutableListOf<String>()

    /**
     * Sets the theme before create(), puts a RecyclerView holding the adapter in the activity,
     * then idles the main looper so every row is bound and laid out before the caller reads
     * children; 上海 is the adapter's current city.
     */
    private fun show(vararg rows: CityData): RecyclerView {
        val adapter = SelectCityAdapter("上海") { picked += it }
        adapter.setList(rows.toList())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.create()
        val list = RecyclerView(controller.get())
        list.layoutManager = LinearLayoutManager(controller.get())
        list.adapter = adapter
        controller.get().setContentView(list)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Builds CityData from the enum's numeric type, the index letter and the city name.
     */
    private fun row(type: CityItemType, letter: String, city: String) = CityData(type.type, letter, city)

    @Test
    fun adapterHandsTappedHotCityAndCityRowToCallback() {
        val list = show(row(CityItemType.LOCATION, "", ""), row(CityItemType.HOT, "", ""),
            row(CityItemType.LETTER, "H", ""), row(CityItemType.CITY, "H", "杭州"))
        // One child per row: location, hot, letter, city.
        assertEquals(4, list.childCount)
        assertEquals("上海", list.getChildAt(0).findViewById<TextView>(R.id.tv_city).text.toString())
        // The letter row's root view is itself the TextView.
        assertEquals("H", (list.getChildAt(2) as TextView).text.toString())
        // The hot row holds several city views; the test reads whatever text the adapter put in
        // tv_hot_5 rather than naming a city.
        val hot = list.getChildAt(1).findViewById<TextView>(R.id.tv_hot_5)
        hot.performClick()
        list.getChildAt(3).performClick()
        assertTrue(hot.text.isNotEmpty())
        // The hot city comes first and 杭州 second, matching the order of the two clicks.
        assertEquals(listOf(hot.text.toString(), "杭州"), picked)
    }

    @Test
    fun locationRefreshWithoutPermissionToastsAndKeepsTheCity() {
        val list = show(row(CityItemType.LOCATION, "", ""))
        // Robolectric grants no runtime permission unless told to, so refresh must toast, leave 上海
        // shown and call back nothing.
        list.getChildAt(0).findViewById<View>(R.id.tv_refresh).performClick()
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals("上海", list.getChildAt(0).findViewById<TextView>(R.id.tv_city).text.toString())
        assertTrue(picked.isEmpty())
    }

    @Test
    fun linesTabShowsTheCityThePickerReturns() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.supportFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
        // The child fragment tagged f0 in the content fragment is the lines tab.
        val route = content.childFragmentManager.findFragmentByTag("f0") as BusRouteFragment
        route.binding.tvCity.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, request.intent.component!!.className)

        val before = route.binding.tvCity.text.toString()
        // A cancelled result with no data must leave the label as it was.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, route.binding.tvCity.text.toString())
        // The city goes back under the key StringDecoder.huren returns; only this RESULT_OK result
        // may change the label.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(StringDecoder.huren(""), "杭州"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("杭州", route.binding.tvCity.text.toString())
        // An empty city is expected to make the label show CommonConfig's city instead.
        route.selectCity("")
        assertEquals(CommonConfig.getCity(), route.binding.tvCity.text.toString())
    }
}

/*
 * Renders home-screen widgets through Robolectric's AppWidgetManager shadow and checks what they
 * show against rows written straight into the app database with SQL. The database is reset before
 * and after each test, so one test's rows never reach another.
 */
package com.valmefen.dong.widget

import com.torrerix.bus.resetDatabase
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.branevan.game.utils.util.DateTimeUtil
import com.obraren.tools.dao.AppDatabase
import com.torrerix.bus.MainActivity
import com.valmefen.dong.R
import com.valmefen.dong.widget.provider.BatteryWidgetOneProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.HealthyWidgetOneProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Today's date as the widgets look it up: year, month and day joined with no separator, in
     * whatever form DateTimeUtil returns each part.
     */
    private val today = "${DateTimeUtil.getYear()}${DateTimeUtil.getMonth()}${DateTimeUtil.getDay()}"

    @Before @After
    fun reset() = resetDatabase()

    private fun sql(statement: String, vararg args: Any) =
        AppDatabase.getPersonRoomDatabase(app).openHelper.writableDatabase.execSQL(statement, args)

    private fun widget(provider: Class<out AppWidgetProvider>, layout: Int): View {
        // createWidget runs the provider's update for a new widget id, and getViewFor returns that
        // widget's view, so each call renders afresh from the current rows.
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        return manager.getViewFor(manager.createWidget(provider, layout))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun batteryWidgetShowsTodaysCostOfTheAppliances() {
        // With no appliance rows, the money shown is a whole number from 10 to 15.
        assertTrue(widget(BatteryWidgetOneProvider::class.java, R.layout.ld_widget_battery_one).text(R.id.tv_money).toInt() in 10..15)
        sql("INSERT INTO Appliance(dayCost, monthCost) VALUES(?, ?)", 1.25, 30.0)
        sql("INSERT INTO Appliance(dayCost, monthCost) VALUES(?, ?)", 2.5, 40.0)
        // 1.25 + 2.5 = 3.75, so the widget sums dayCost over all rows and shows no monthCost.
        assertEquals("3.75", widget(BatteryWidgetOneProvider::class.java, R.layout.ld_widget_battery_one).text(R.id.tv_money))
    }

    @Test
    fun healthyWidgetShowsCaloriesLeftOfTheRecommended() {
        // 300 + 150.5 = 450.5 calories eaten today show as 450. The amount left is 1900 - 450 =
        // 1450, and the bar's max is the 1900 recommended.
        sql("INSERT INTO UserFood(date, calories) VALUES(?, ?)", today, 300.0)
        sql("INSERT INTO UserFood(date, calories) VALUES(?, ?)", today, 150.5)
        val view = widget(HealthyWidgetOneProvider::class.java, R.layout.ld_widget_healthy_one)
        assertEquals("1450", view.text(R.id.tv_value))
        assertEquals("450", view.text(R.id.tv_today_value))
        view.findViewById<ProgressBar>(R.id.pb_progress).run { assertEquals(1900 to 450, max to progress) }
    }

    @Test
    fun tappingAWidgetOpensTheLaunchActivity() {
        val image = widget(CommonWidgetProviderSeven::class.java, R.layout.layout_custom_img_widget_mini)
            .findViewById<ImageView>(R.id.iv_img)
        assertNotNull(image.drawable)
        image.performClick()
        // Tapping the image starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}

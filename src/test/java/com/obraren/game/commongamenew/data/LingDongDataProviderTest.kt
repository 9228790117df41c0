/*
 * Checks the figures LingDongSdk's data provider builds from the Room database: the summed
 * appliance day and month costs, the calories of today's food, and the latest blood sugar and
 * blood pressure recorded today. Rows go in as raw SQL through the database's open helper, so the
 * tests depend on table and column names rather than DAOs. resetDatabase runs both before and
 * after every test, so no rows or open database carry over between tests.
 */
package com.obraren.game.commongamenew.data

import com.torrerix.bus.resetDatabase
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.branevan.game.utils.util.DateTimeUtil
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.data.HealthyTypeEnum
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongCalorieData
import com.valmefen.dong.data.LingDongHealthyData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LingDongDataProviderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Year, month and day are joined with no separator; only rows dated with exactly this string
     * count as today's, and "19990101" below never does.
     */
    private val today = "${DateTimeUtil.getYear()}${DateTimeUtil.getMonth()}${DateTimeUtil.getDay()}"
    /**
     * A getter, so LingDongSdk.dataProvider is read again on every use; `!!` fails the test if the
     * SDK has no provider set.
     */
    private val provider get() = LingDongSdk.dataProvider!!

    @Before @After
    fun reset() = resetDatabase()

    /**
     * The vararg array is passed as execSQL's bind arguments and fills the `?` placeholders in
     * order; the database is fetched on every call, so a fresh singleton is opened after each
     * reset.
     */
    private fun sql(statement: String, vararg args: Any) =
        AppDatabase.getPersonRoomDatabase(app).openHelper.writableDatabase.execSQL(statement, args)

    /**
     * Column order is suo then shu, and the type is stored through getType().
     */
    private fun healthy(type: HealthyTypeEnum, date: String, sugar: Double, suo: Int, shu: Int) =
        sql("INSERT INTO UserHealthy(type, date, sugar, suo, shu) VALUES(?, ?, ?, ?, ?)", type.getType(), date, sugar, suo, shu)

    @Test
    fun dayAndMonthCostsAreSummedToTwoDecimalsRoundedDown() {
        // With no Appliance rows, both fees are null rather than "0.00".
        assertNull(provider.todayBatteryFees)
        assertNull(provider.currentMonthBatteryFees)
        sql("INSERT INTO Appliance(dayCost, monthCost) VALUES(?, ?)", 1.016, 100.5)
        sql("INSERT INTO Appliance(dayCost, monthCost) VALUES(?, ?)", 2.003, 20.257)
        // Worked: 1.016 + 2.003 = 3.019 gives "3.01", not "3.02", so the sum is cut rather than
        // rounded; 100.5 + 20.257 = 120.757 gives "120.75".
        assertEquals("3.01", provider.todayBatteryFees)
        assertEquals("120.75", provider.currentMonthBatteryFees)
    }

    @Test
    fun calorieCountsTodaysFoodOnly() {
        sql("INSERT INTO UserFood(date, calories) VALUES(?, ?)", today, 300.0)
        sql("INSERT INTO UserFood(date, calories) VALUES(?, ?)", "19990101", 1000.0)
        sql("INSERT INTO UserFood(date, calories) VALUES(?, ?)", today, 150.5)
        // 300.0 + 150.5 = 450.5 is reported as 450, and the 1000.0 row from another date is left
        // out; 1900 does not come from these rows.
        assertEquals(LingDongCalorieData(450, 1900), provider.calorie)
    }

    @Test
    fun healthyTakesTheLatestSugarAndPressureOfToday() {
        healthy(HealthyTypeEnum.BLOOD_SUGAR, today, 5.6, 0, 0)
        healthy(HealthyTypeEnum.BLOOD_PRESSURE, today, 0.0, 120, 80)
        healthy(HealthyTypeEnum.BLOOD_SUGAR, today, 6.2, 0, 0)
        healthy(HealthyTypeEnum.BLOOD_PRESSURE, today, 0.0, 130, 85)
        healthy(HealthyTypeEnum.BLOOD_SUGAR, "19990101", 9.9, 0, 0)
        healthy(HealthyTypeEnum.BLOOD_PRESSURE, "19990101", 0.0, 150, 95)
        // Today's later rows win (6.2 over 5.6, 130/85 over 120/80), while the 1999 rows are
        // ignored even though they were inserted last; suo holds the first pressure value and shu
        // the second.
        assertEquals(LingDongHealthyData(sugar = "6.2", shu = "85", suo = "130"), provider.healthy)
    }
}

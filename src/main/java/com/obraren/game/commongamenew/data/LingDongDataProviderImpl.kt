/*
 * Supplies today's calorie and health figures and the electricity costs by reading the app
 * database again on every call. getCalorie and getHealthy build a date key from the year, month
 * and day and query the food or healthy DAO. The two fee methods add up per-appliance costs across
 * all appliances and format the total through retainTwoFloatNum. Nothing is cached between calls.
 */
package com.obraren.game.commongamenew.data

import android.content.Context
import com.valmefen.dong.data.LingDongCalorieData
import com.valmefen.dong.data.LingDongDataProvider
import com.valmefen.dong.data.LingDongHealthyData
import com.branevan.game.utils.util.DateTimeUtil
import com.obraren.tools.dao.AppDatabase
import com.obraren.tools.dao.data.HealthyTypeEnum
import com.obraren.tools.dao.entity.Appliance
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.StringDecoder

class LingDongDataProviderImpl(private val context: Context) : LingDongDataProvider {

    // 保留两位小数（向下取整），并去掉多余的尾部字符
    private fun retainTwoFloatNum(mul: BigDecimal): String {
        // RoundingMode.DOWN truncates toward zero, so 12.349 becomes 12.34 and -1.005 becomes
        // -1.00.
        val multiply = mul.setScale(2, RoundingMode.DOWN)
        // toPlainString keeps the text free of exponent notation before the decoded patterns below
        // are applied.
        var num = multiply.toPlainString()
        num = num.replace(StringDecoder.decode("").toRegex(), "")
        if (num.endsWith(StringDecoder.decode(""))) {
            // replace removes every occurrence of the decoded text in num, not only the one at the
            // end that endsWith checked.
            num = num.replace(StringDecoder.decode(""), "")
        }
        return num
    }

    /**
     * 获取卡路里
     */
    override fun getCalorie(): LingDongCalorieData {
        // The key is the three values joined with no separator; records only match if they were
        // stored under the same text.
        val currentDate =
            "${DateTimeUtil.getYear()}${DateTimeUtil.getMonth()}${DateTimeUtil.getDay()}"
        val userFoods =
            AppDatabase.getPersonRoomDatabase(context).userFoodDao().getFoodByDate(currentDate)
        var calorieValue = LocalDataManager.getCalorieValue()
        // A stored target of 0 falls back to a default target of 1900.
        if (calorieValue == 0) {
            calorieValue = 1900
        }
        // The total is kept as a Double and cut by toInt, so meals summing to 1234.9 are reported
        // as 1234.
        var value = 0.0
        for (food in userFoods) {
            value += food.calories
        }

        return LingDongCalorieData(value.toInt(), calorieValue)
    }

    /**
     * 本月电费
     */
    override fun getCurrentMonthBatteryFees(): String? {
        val dataList = AppDatabase.getPersonRoomDatabase(context).applianceDao().all
        // With no appliances the result is null rather than a zero amount.
        if (dataList.isEmpty()) {
            return null
        }
        var value = 0.0
        for (data in dataList) {
            // The !! throws if any appliance has a null monthCost.
            value += data.monthCost!!
        }
        // Passing through value.toString() keeps the Double's printed digits, e.g. 0.1 + 0.2 gives
        // "0.30000000000000004", which then formats to 0.30.
        return retainTwoFloatNum(BigDecimal(value.toString()))
    }

    /**
     * 获取当天的健康值
     */
    override fun getHealthy(): LingDongHealthyData {
        val currentDate =
            "${DateTimeUtil.getYear()}${DateTimeUtil.getMonth()}${DateTimeUtil.getDay()}"
        val userHealthyDao =
            AppDatabase.getPersonRoomDatabase(context).userHealthyDao()
        //血糖
        val sugarList =
            userHealthyDao.getHealthyByDate(currentDate, HealthyTypeEnum.BLOOD_SUGAR.getType())
        var sugar = StringDecoder.decode("")
        if (sugarList.isNotEmpty()) {
            // The last row the DAO returned is taken as the reading; sugar keeps its decoded
            // default when there are no rows today.
            sugar = sugarList[sugarList.size - 1].sugar.toString() + ""
        }

        //血压
        val xuyaList =
            userHealthyDao.getHealthyByDate(currentDate, HealthyTypeEnum.BLOOD_PRESSURE.getType())
        var dbp = StringDecoder.decode("")
        var sbp = StringDecoder.decode("")
        if (xuyaList.isNotEmpty()) {
            // suo fills sbp and shu fills dbp, while the constructor below takes sugar, dbp, then
            // sbp.
            sbp = xuyaList[xuyaList.size - 1].suo.toString() + ""
            dbp = xuyaList[xuyaList.size - 1].shu.toString() + ""
        }

        return LingDongHealthyData(sugar, dbp, sbp)
    }

    /**
     * 今日用电费用
     */
    override fun getTodayBatteryFees(): String? {
        val applianceDao =
            AppDatabase.getPersonRoomDatabase(context).applianceDao()
        val dataList: List<Appliance> = applianceDao.getAll()
        if (dataList.isEmpty()) {
            return null
        }
        var value = 0.0
        for (data in dataList) {
            // Works like the monthly total but sums dayCost, and the !! throws on any null
            // dayCost.
            value += data.dayCost!!
        }
        return retainTwoFloatNum(BigDecimal(value.toString()))
    }
}

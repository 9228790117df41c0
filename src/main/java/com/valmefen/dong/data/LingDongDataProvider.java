/*
 * Four getters: calorie and healthy data objects, plus today's and this month's battery fees as
 * strings.
 */
package com.valmefen.dong.data;

/**
 * 小组件数据来源，由接入的应用提供
 */
public interface LingDongDataProvider {
    LingDongCalorieData getCalorie();

    String getCurrentMonthBatteryFees();

    LingDongHealthyData getHealthy();

    String getTodayBatteryFees();
}

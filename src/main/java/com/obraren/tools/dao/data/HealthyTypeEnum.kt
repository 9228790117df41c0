package com.obraren.tools.dao.data

/** The kind of a UserHealthy measurement. */
enum class HealthyTypeEnum(private val type: Int) {
    BLOOD_SUGAR(1),
    BLOOD_PRESSURE(2);

    fun getType(): Int = type
}

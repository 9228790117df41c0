/*
 * Adds nothing; base onUpdate finds this class's factory by its name.
 */
package com.valmefen.dong.widget.provider

class BatteryWidgetOneProvider : LingDongBaseWidgetProvider()

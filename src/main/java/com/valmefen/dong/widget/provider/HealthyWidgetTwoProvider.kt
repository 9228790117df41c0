/*
 * Empty subclass; base onUpdate looks up its factory by this name.
 */
package com.valmefen.dong.widget.provider

class HealthyWidgetTwoProvider : LingDongBaseWidgetProvider()

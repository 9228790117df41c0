/*
 * Reads the wx_app_id string resource through GlobalConfig's application, which must already be
 * set.
 */
package com.branevan.game.business.api

import com.obraren.game.base.consts.GlobalConfig
import com.torrerix.bus.R

object GameBusinessSdk {
    fun getWXAppId(): String = GlobalConfig.APPLICATION.getString(R.string.wx_app_id)
}

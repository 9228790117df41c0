/*
 * Holds three endpoint strings, each decoded once on first access and exposed as Java static
 * fields.
 */
package com.obraren.game.commongamenew.config

import unnamed.StringDecoder

object UrlConfig {
    @JvmField
    val GET_FIRST_AD_POSITION_CHARGE = StringDecoder.decode("")
    @JvmField
    val FIRST_ECPM_UPLOAD = StringDecoder.decode("")

    @JvmField
    val STARTUP_URL = StringDecoder.decode("")
}

package com.obraren.game.base.consts

import android.app.Application

object GlobalConfig {
    /** Set by the Application when it starts. */
    lateinit var APPLICATION: Application
}

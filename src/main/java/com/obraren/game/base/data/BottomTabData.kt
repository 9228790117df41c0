/*
 * One bottom tab: its label, two icon resource ids and its page fragment.
 */
package com.obraren.game.base.data

import androidx.fragment.app.Fragment

data class BottomTabData(
    val name: String,
    val selectIcon: Int,
    val unselectIcon: Int,
    val fragment: Fragment
)

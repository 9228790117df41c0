package com.obraren.tools.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A transit card read over NFC; [id] is the card number, [use] is 1 for the card in use. */
@Entity
class BusCard {
    @PrimaryKey
    var id: String = ""
    var money: String = ""
    var name: String = ""
    var img: Int = 0
    var date: String = ""
    var use: Int = 0
}

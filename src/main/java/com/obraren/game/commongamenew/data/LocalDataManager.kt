package com.obraren.game.commongamenew.data

import com.branevan.game.utils.util.KVUtil
import com.obraren.game.base.consts.GlobalConfig

/** Values of the user kept on the device. */
object LocalDataManager {
    private const val KEY_CALORIE_VALUE = "calorie_value"
    private const val KEY_NEW_USER = "new_user"

    private val kv get() = KVUtil.getInstance(GlobalConfig.APPLICATION)

    /** The daily calorie goal; 0 when none is set. */
    fun getCalorieValue(): Int = kv.getInt(KEY_CALORIE_VALUE, 0)

    fun getNewUserState(): Boolean = kv.getInt(KEY_NEW_USER, 1) == 1

    fun setNewUserState(state: Boolean) {
        kv.putInt(KEY_NEW_USER, if (state) 1 else 0)
    }
}

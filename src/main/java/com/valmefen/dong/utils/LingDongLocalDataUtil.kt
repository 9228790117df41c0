/*
 * Singleton holding one mutable Int counter that starts at zero.
 */
package com.valmefen.dong.utils

object LingDongLocalDataUtil {
    // 组件样式切换计数
    var componentsSwitch: Int = 0
}

/*
 * Converts text to pinyin with the given separator and format through jpinyin. It returns null
 * instead of throwing when PinyinException occurs.
 */
package unnamed

import com.github.stuxuhai.jpinyin.PinyinException
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper

object PinyinUtils {
    fun toPinyin(text: String, separator: String, format: PinyinFormat): String? =
        try {
            PinyinHelper.convertToPinyinString(text, separator, format)
        } catch (e: PinyinException) {
            null
        }
}

/*
 * Builds one SpannableString for an AppCompatTextView. Optional drawables replace the first and
 * last characters, and the whole text gets a default colour. The first match of changeText can
 * then be recoloured, resized and bolded. Substring spans are set after the default colour span,
 * so they are layered over it. The result replaces the view's text.
 */
package com.obraren.game.base.util.Ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

fun AppCompatTextView.setChangeTextSizeAndColorAndIcon(
    displayText: String,
    leftIconResId: Int? = null,
    rightIconResId: Int? = null,
    changeText: String? = null,
    changeTextColor: Int? = null,
    changeTextSize: Int? = null,
    changeTextStyleBold: Boolean = false,
    defaultTextColor: Int
) {
    val context = this.context
    val spannableString = SpannableString(displayText)

    // 添加左侧图标
    if (leftIconResId != null) {
        // mutate gives this drawable its own state, so setBounds does not touch other users of the
        // resource.
        val leftIcon = ContextCompat.getDrawable(context, leftIconResId)?.mutate()
        leftIcon?.setBounds(0, 0, leftIcon.intrinsicWidth, leftIcon.intrinsicHeight)
        leftIcon?.let {
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            // The icon covers character 0, so the text needs a placeholder there; an empty
            // displayText makes this setSpan throw.
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // 添加右侧图标
    if (rightIconResId != null) {
        val rightIcon = ContextCompat.getDrawable(context, rightIconResId)?.mutate()
        rightIcon?.setBounds(0, 0, rightIcon.intrinsicWidth, rightIcon.intrinsicHeight)
        rightIcon?.let {
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            // Covers the last character; with one-character text both icons land on the same
            // character.
            spannableString.setSpan(
                imageSpan,
                displayText.length - 1,
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 设置默认文本颜色
    spannableString.setSpan(
        ForegroundColorSpan(defaultTextColor),
        0,
        displayText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 文本加粗逻辑
    val boldEndIndex = changeText?.let { displayText.indexOf(it) } ?: -1
    // If changeText is found, bold covers only what precedes it: "Win 5 coins" with "5" bolds
    // 0..4, "Win ". If it is missing or not found, the whole text is bold.
    if (changeTextStyleBold) {
        if (boldEndIndex != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                boldEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 修改指定文本颜色和大小
    changeText?.let {
        // Only the first occurrence is styled; endIndex is used only when startIndex is valid.
        val startIndex = displayText.indexOf(it)
        val endIndex = startIndex + it.length
        if (startIndex != -1) {
            changeTextColor?.let { color ->
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // AbsoluteSizeSpan(int) reads size as pixels, not sp.
            changeTextSize?.let { size ->
                spannableString.setSpan(
                    AbsoluteSizeSpan(size),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // With the earlier span this bolds from the start through changeText: "Win 5 coins"
            // gives bold "Win 5" and regular " coins".
            if (changeTextStyleBold) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // 设置文本
    this.text = spannableString
}

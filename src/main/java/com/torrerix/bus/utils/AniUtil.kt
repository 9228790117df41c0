/*
 * Plays one-shot view animations: a full turn about the view's centre, and a press-style shrink
 * whose end hands off to ScaleAniListener, which grows the view back.
 */
package com.torrerix.bus.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import unnamed.StringDecoder

object AniUtil {

    /**
     * 展示旋转动画
     */
    fun showRotateAni(view: View) {
        // Pivot values of 0.5 relative to the view itself put the rotation centre in the middle of
        // the view, and the view turns once from 0 to 360 degrees over one second.
        val rotateAni = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAni.duration = 1000
        view.startAnimation(rotateAni)
    }

    /**
     * 展示缩放动画
     */
    fun showScaleAni(view: View) {
        val scaleAni = AnimatorSet().apply {
            // Two property animators run together from 1 to 0.9, and ScaleAniListener reverses
            // them over 100 ms after these 200 ms end, so one call gives a 300 ms press effect.
            play(ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0.9f)).with(
                ObjectAnimator.ofFloat(
                    view,
                    StringDecoder.decode(""),
                    1f,
                    0.9f
                )
            )
        }
        scaleAni.addListener(ScaleAniListener(view))
        scaleAni.duration = 200
        scaleAni.start()
    }

}

/*
 * Finishes the press animation from AniUtil.showScaleAni: when that 200 ms shrink ends, this
 * listener animates the same view's two properties from 0.9 back to 1 over 100 ms.
 */
package com.torrerix.bus.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View

import unnamed.StringDecoder

/**
 * 缩放动画监听器
 */
class ScaleAniListener(private val view: View) : Animator.AnimatorListener {

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationStart(animation: Animator) {

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onAnimationEnd(animation: Animator) {
        val scaleAni = AnimatorSet().apply {
            // A new AnimatorSet is built on every end. Because Animator calls onAnimationEnd after
            // a cancel too, the view is restored even when the shrink is cut short.
            play(ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.9f, 1f)).with(
                ObjectAnimator.ofFloat(
                    view,
                    StringDecoder.decode(""),
                    0.9f,
                    1f
                )
            )
        }
        scaleAni.duration = 100
        scaleAni.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

// A stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseAnimation, AlphaInAnimation), written for this app, not the library's code.
package com.chad.library.adapter.base.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** The animators played on a row the first time it comes on screen. */
interface BaseAnimation {
    fun animators(view: View): Array<Animator>
}

/** Fades a row in from the given alpha. */
class AlphaInAnimation @JvmOverloads constructor(private val from: Float = 0f) : BaseAnimation {
    /**
     * No interpolator is set here, while BRVAH's AlphaInAnimation fades linearly.
     */
    override fun animators(view: View): Array<Animator> =
        arrayOf(ObjectAnimator.ofFloat(view, "alpha", from, 1f).setDuration(300L))
}

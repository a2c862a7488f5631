/*
 * Provides view show and hide effects: a circular reveal or collapse centred on the view, alpha
 * fades that switch visibility when they finish, and a one-shot rotation. The reveal pair acts
 * only on Lollipop or later, and only when the view is not already in the target state. Exceptions
 * in the reveal pair are logged through Logger rather than thrown. The fade helpers reuse each
 * view's shared ViewPropertyAnimator, so a newer call replaces the listener set by an older one.
 */
package com.app.appmanager.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class AnimUtility {
    companion object {
        /**
         * Expands a clipping circle from the view's centre out to its corners. The end radius is
         * the half-diagonal, so a 200x100 view gives hypot(100, 50) ≈ 111.8 px.
         */
        fun ShowAnim(view: View?) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return
                }
                if (view == null) {
                    return
                }
                // A view that is already visible is left as it is, so repeated calls do not
                // restart the reveal.
                if (view.visibility == View.VISIBLE) {
                    return
                }

                // get the center for the clipping circle
                val cx: Int = view.width / 2
                val cy: Int = view.height / 2

                // get the final radius for the clipping circle
                val endRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

                // create the animator for this view (the start radius is zero)
                val anim = ViewAnimationUtils.createCircularReveal(
                    view,
                    cx,
                    cy,
                    0f,
                    endRadius
                )

                // make the view visible and start the animation
                view.visibility = View.VISIBLE
                anim.start()
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
            }
        }

        /**
         * Shrinks the clipping circle from the half-diagonal down to zero. The view is hidden only
         * once the animation ends, so the collapse stays on screen while it runs.
         */
        fun HideAnim(view: View?) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return
                }
                if (view == null) {
                    return
                }
                // Views that are INVISIBLE or GONE are skipped.
                if (view.visibility != View.VISIBLE) {
                    return
                }

                // get the center for the clipping circle
                val cx: Int = view.width / 2
                val cy: Int = view.height / 2

                // get the initial radius for the clipping circle
                val initialRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

                // create the animation (the final radius is zero)
                val anim = ViewAnimationUtils.createCircularReveal(
                    view,
                    cx,
                    cy,
                    initialRadius,
                    0f
                )

                // make the view invisible when the animation is done
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                        // INVISIBLE rather than GONE keeps the view's layout space, so its width
                        // and height stay available to a later ShowAnim.
                        view.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })

                anim.start()
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
            }
        }

        /**
         * Fades alpha to 0 over 300 ms, then marks the view INVISIBLE. Alpha stays at 0
         * afterwards, and VisibleAnimation or VisibleAnimations raise it back to 1.
         */
        fun InvisibleAnimation(view: View?) {

            if (view != null) {
                // clearAnimation cancels a legacy Animation, such as the rotation from
                // StartRotateAnim, before the fade starts.
                view.clearAnimation()
                view.animate().apply {
                    alpha(0f)
                    duration = 300
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.INVISIBLE

                        }
                    })
                }
            }
        }

        /**
         * Applies the same fade as InvisibleAnimation to each passed view independently; an empty
         * argument list does nothing.
         */
        fun InvisibleAnimations(vararg views: View) {
            for (view in views) {
                view.clearAnimation()
                view.animate().apply {
                    alpha(0f)
                    duration = 300
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.INVISIBLE

                        }
                    })
                }
            }
        }

        /**
         * Fades alpha to 1 over 50 ms. Visibility becomes VISIBLE only in onAnimationEnd, after
         * the fade has run.
         */
        fun VisibleAnimation(view: View?) {

            if (view != null) {
                // post defers the work to the view's message queue, so it runs on a later pass of
                // the UI thread rather than inside this call.
                view.post {
                    view.clearAnimation()
                    view.animate().apply {
                        alpha(1f)
                        duration = 50
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.VISIBLE

                            }
                        })
                    }
                }
            }
        }

        /**
         * Works like VisibleAnimation but uses a 300 ms fade for each view.
         */
        fun VisibleAnimations(vararg views: View) {
            for (view in views) {
                view.post {
                    view.clearAnimation()
                    view.animate().apply {
                        alpha(1f)
                        duration = 300
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.VISIBLE

                            }
                        })
                    }
                }

            }
        }

        /**
         * Rotates the view once from 30° to 360° about its centre over one second, reporting start
         * and end through the given listener.
         */
        fun StartRotateAnim(
            context: Context?,
            view: View?,
            animationListener: Animation.AnimationListener
        ) {
            if (view == null) return

            view.clearAnimation()

            // Pivot values are pixels relative to the view's top-left corner, so a 48x48 view
            // pivots at (24, 24).
            val rotation = RotateAnimation(
                30f,
                360f,
                (view.width / 2).toFloat(),
                (view.height / 2).toFloat()
            )
            // fillAfter keeps the end transform applied after the animation finishes, instead of
            // dropping the rotation.
            rotation.fillAfter = true
            rotation.repeatCount = 0
            rotation.duration = 1000
            rotation.setAnimationListener(animationListener)
            view.startAnimation(rotation)
        }
    }
}

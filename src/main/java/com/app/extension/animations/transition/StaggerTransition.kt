package com.app.extension.animations.transition

import android.view.Gravity
import androidx.transition.Fade
import androidx.transition.SidePropagation

/**
 * Fades views in one after another, from the top down.
 */
class StaggerTransition : Fade(IN) {
    init {
        propagation = SidePropagation().apply { setSide(Gravity.BOTTOM) }
    }
}

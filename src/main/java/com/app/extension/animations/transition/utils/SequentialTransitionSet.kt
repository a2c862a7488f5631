package com.app.extension.animations.transition.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet

/**
 * A TransitionSet that plays its transitions one after another.
 */
open class SequentialTransitionSet : TransitionSet() {
    init {
        ordering = ORDERING_SEQUENTIAL
    }
}

/**
 * Fades this RecyclerView out and back in; a given itemAnimator is put back once that ends.
 */
fun RecyclerView.fadeRecyclerTransition(itemAnimator: RecyclerView.ItemAnimator?): SequentialTransitionSet {
    val recyclerView = this
    return SequentialTransitionSet().apply {
        addTransition(Fade(Fade.OUT))
        addTransition(Fade(Fade.IN))
        addTarget(recyclerView)
        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                if (itemAnimator != null) recyclerView.itemAnimator = itemAnimator
            }
        })
    }
}

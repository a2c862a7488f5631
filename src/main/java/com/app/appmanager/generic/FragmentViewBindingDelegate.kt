/*
 * Lazily creates a view binding for a fragment and caches it until the fragment's view is
 * destroyed. A lifecycle observer registered at construction hooks each new view lifecycle owner
 * and clears the cache on its destroy, so the next read binds the new view.
 */
package com.app.appmanager.generic

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T: ViewBinding>(val fragment: Fragment, val viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> {

    /**
     * Null before the first read and again after each view destruction.
     */
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Drop the cached binding whenever the fragment's view lifecycle is destroyed
                val observer = Observer<LifecycleOwner> {
                    it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

                // Observed with the fragment as owner, so every view the fragment creates gets its
                // own destroy hook.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, observer)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // INITIALIZED is the lowest state except DESTROYED, so only an already destroyed view
        // lifecycle is rejected here.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }

    }

}

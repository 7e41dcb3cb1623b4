/*
 * Stand-in for ViewBindingPropertyDelegate (dev.androidbroadcast.vbpd:vbpd, not served): a
 * Fragment property that binds the fragment's view once it exists (viewBinding(XBinding::bind))
 * and forgets the binding when the view is destroyed.
 */
package dev.androidbroadcast.vbpd

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(vbFactory)

private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val vbFactory: (View) -> T
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = vbFactory(thisRef.requireView())
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = created
        return created
    }
}

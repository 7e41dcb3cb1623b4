/*
 * Stand-in for ViewBindingPropertyDelegate (dev.androidbroadcast.vbpd:vbpd, not served): a
 * Fragment property that binds the fragment's view once it exists (viewBinding(XBinding::bind))
 * and forgets the binding once the view is destroyed: the view lifecycle's ON_DESTROY comes before
 * Fragment.onDestroyView, which may still read the binding, so it is cleared after that, on the main thread.
 */
package dev.androidbroadcast.vbpd

import android.os.Handler
import android.os.Looper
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
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val created = vbFactory(thisRef.requireView())
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mainHandler.post { if (binding === created) binding = null }
            }
        })
        binding = created
        return created
    }
}

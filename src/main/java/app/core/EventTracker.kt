/*
 * Serves as the app's ViewModelProvider.Factory. It looks up the requested class in an injected
 * map of providers, takes one instance from that provider and starts it before returning it.
 * create itself keeps no instances, so any caching across calls is up to ViewModelProvider.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The ViewModelProvider.Factory the screens inject: builds a view model from its binding in
 * ViewModelModule, with its fields injected, then lets a BaseViewModel start: onCreated, then the
 * one-time set-up the screens' view models do in onStart (their EventBus registrations are undone
 * only in onCleared, so it runs once).
 */
@Singleton
class EventTracker @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup matches the exact class only, so a parent type or interface of a bound view
        // model finds no entry and throws.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        // The unchecked cast holds only while each map key is bound to a provider of that same
        // class.
        val viewModel = creator.get() as T
        (viewModel as? BaseViewModel)?.apply {
            // Only BaseViewModel subclasses get these two calls, and always in this order.
            onCreated()
            onStart()
        }
        return viewModel
    }
}

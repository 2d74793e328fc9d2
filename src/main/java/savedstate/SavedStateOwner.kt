package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * An owner of a [SavedStateRegistry].
 */
interface SavedStateOwner : LifecycleOwner {
    /**
     * Returns the [SavedStateRegistry] associated with this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}

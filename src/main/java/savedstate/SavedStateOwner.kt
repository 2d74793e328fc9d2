package savedstate

import androidx.lifecycle.r_2

/**
 * An owner of a [SavedStateRegistry].
 */
interface SavedStateOwner : r_2 {
    /**
     * Returns the [SavedStateRegistry] associated with this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}

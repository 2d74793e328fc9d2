package savedstate

import android.view.View
import androidx.savedstate.R

// Stores the owner in this view's tag.
fun View.setSavedStateOwner(owner: SavedStateOwner) = setTag(R.id.view_tree_saved_state_registry_owner, owner)

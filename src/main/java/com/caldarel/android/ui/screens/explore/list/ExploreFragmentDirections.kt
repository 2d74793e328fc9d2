/*
 * Builds the navigation directions from the explore list to the rubric article destination. The
 * companion factory wraps a Rubric in a private data class, which supplies the action id and packs
 * the rubric into the argument Bundle under the key "rubric".
 */
package com.caldarel.android.ui.screens.explore.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caldarel.android.R
import com.caldarel.android.core.model.Rubric

public class ExploreFragmentDirections private constructor() {
  private data class RubricArticle(
    val rubric: Rubric
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_rubric_article

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Rubric that implements both interfaces is stored as a
      // Parcelable. If it implements neither, reading the arguments throws.
      if (Parcelable::class.java.isAssignableFrom(Rubric::class.java)) {
        result.putParcelable("rubric", this.rubric as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(Rubric::class.java)) {
        result.putSerializable("rubric", this.rubric as java.io.Serializable)
      } else {
        throw UnsupportedOperationException(Rubric::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun rubricArticle(rubric: Rubric): NavDirections = RubricArticle(rubric)
  }
}

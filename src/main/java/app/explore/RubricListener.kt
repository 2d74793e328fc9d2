/*
 * A callback that receives the Rubric passed to onRubricClick.
 */
package app.explore

import com.caldarel.android.core.model.Rubric

interface RubricListener {

    fun onRubricClick(rubric: Rubric)

}

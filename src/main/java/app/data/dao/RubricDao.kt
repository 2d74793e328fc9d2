/*
 * Declares reading all stored rubrics and inserting a list of them.
 */
package app.data.dao

import com.caldarel.android.core.model.Rubric

interface RubricDao {

    fun getAllRubrics(): List<Rubric>

    fun insertAll(rubrics: List<Rubric>)

}

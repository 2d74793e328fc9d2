/*
 * Fires one callback for each progress milestone (quarter, half, three quarters, complete) based
 * on a total count. Each milestone fires once at most. A single onProgress call can fire several
 * milestones in order.
 */
package app.injection

abstract class MilestoneTracker(
    private val count: Int
) {
    private val milestones = listOf(
        Milestone(), // 25%
        Milestone(), // 50%
        Milestone(), // 75%
        Milestone() // 100%
    )

    private class Milestone(
        var isMark: Boolean = false,
        var position: Int = 0
    )

    init {
        // Uses integer division. For count 10 the positions are 2, 5, 7 and 10, so onProgress(6)
        // fires onQuarter and then onHalf.
        milestones[0].position = count / 4
        milestones[1].position = count / 2
        milestones[2].position = (count * 0.75).toInt()
        milestones[3].position = count
    }

    fun onProgress(position: Int) {
        // Once the final milestone is marked, further calls do nothing.
        if (milestones.last().isMark) {
            return
        }
        milestones
            .forEachIndexed { index, it ->
                if (!it.isMark && position >= it.position) {
                    when (index) {
                        0 -> onQuarter()
                        1 -> onHalf()
                        2 -> onThreeQuarters()
                        3 -> onComplete()
                    }
                    it.isMark = true
                }
            }
    }

    abstract fun onQuarter()
    abstract fun onHalf()
    abstract fun onThreeQuarters()
    abstract fun onComplete()
}

package app.media

/**
 * Is used to conveniently transfer progress state through [MutableLiveData]
 *
 */
class ProgressState(
    private var percent: Int,
    private var animated: Boolean
) {
    fun isAnimated(): Boolean {
        return animated
    }

    fun getPercent(): Int {
        return percent
    }

    /**
     * Specifies if transition between states of progress should be animated
     *
     * @param animated if transition should be animated
     */
    fun setAnimated(animated: Boolean) {
        // GuidelineAnimator reads this to choose between an animation and an immediate position
        // change.
        this.animated = animated
    }

    /**
     * Specifies progress state in percent from 0 to 100
     *
     * @param percent progress in percent
     */
    fun setPercent(percent: Int) {
        // The value is not clamped, so callers must keep it within 0 to 100.
        this.percent = percent
    }

}

/*
 * Maps elapsed input to a position and also reports the current velocity and whether the motion
 * has finished.
 */
package motion;

public interface ProfiledInterpolator {

    float getVelocity();

    boolean isFinished();

    float getInterpolation(float input);

}

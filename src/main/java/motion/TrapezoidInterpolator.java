/*
 * Models a three-phase motion profile (accelerate, cruise, decelerate) and turns an elapsed input
 * into a position offset from startValue. getInterpolation computes the distance through
 * distanceAt, which also sets finished, and it stores the input so that getVelocity and isFinished
 * describe that same sample. For that reason, call getInterpolation first. Setting reversed
 * subtracts the distance and negates the velocity.
 */
package motion;

public class TrapezoidInterpolator implements ProfiledInterpolator {

    private float startVelocity;

    private float peakVelocity;
    private float endVelocity;

    private float accelDuration;
    private float cruiseDuration;
    private float decelDuration;

    private float accelDistance;
    private float cruiseDistance;
    private float totalDistance;

    private int phase;

    private float startValue;

    private boolean reversed;

    private boolean finished;


    private float lastInput;

    public TrapezoidInterpolator() {
        reversed = false;
        finished = false;
    }


    /**
     * Input is measured from the start of acceleration and is rebased by each earlier phase's
     * duration before the next test. Example: startVelocity 0, peakVelocity 2, accelDuration 1 and
     * input 0.5 give 0 + 2*0.25/2 = 0.25.
     */
    private float distanceAt(float input) {
        // Cleared on every call, so finished reflects only the latest input.
        finished = false;

        if (input <= accelDuration) {
            // accelerate
            // v = v0 + (v1 - v0) * x / T1
            // x = v0 * x + (v1 - v0) * x * x / (2 * T1)
            return startVelocity * input + (peakVelocity - startVelocity) * input * input / (accelDuration * 2);
        } else if (phase == 1) {
            // With phase 1, the profile holds at accelDistance once acceleration ends. With phase
            // 2, it likewise holds at cruiseDistance. velocityAt returns 0 in both cases.
            return accelDistance;
        }
        input = input - accelDuration;
        if (input < cruiseDuration) {
            // cruise
            return accelDistance + peakVelocity * input + (endVelocity - peakVelocity) * input * input / (cruiseDuration * 2);
        } else if (phase == 2) {
            return cruiseDistance;
        }

        input = input - cruiseDuration;
        if (input <= decelDuration) {
            // decelerate
            float deceleration = decelDuration;
            // Velocity falls linearly from endVelocity to 0. For example, endVelocity 2,
            // decelDuration 1 and input 0.5 add 1 - 0.25 = 0.75 to cruiseDistance.
            return cruiseDistance + endVelocity * input - endVelocity * input * input / (deceleration * 2);
        } else {
            finished = true;
            return totalDistance;
        }
    }

    public float velocityAt(float input) {

        if (input <= accelDuration) {
            // accelerate
            // v = v0 + (v1 - v0) * x / T1
            return startVelocity + (peakVelocity - startVelocity) * input / accelDuration;
        } else if (phase == 1) {
            return 0;
        }
        input = input - accelDuration;
        if (input < cruiseDuration) {
            // cruise
            return peakVelocity + (endVelocity - peakVelocity) * input / cruiseDuration;
        } else if (phase == 2) {
            return 0;
        }

        input = input - cruiseDuration;
        // This test uses < where distanceAt uses <=, so exactly at the end of deceleration the
        // velocity is 0 while finished is still false.
        if (input < decelDuration) {
            // decelerate
            // v = vi * (1.0 - x / T2)
            return endVelocity - input * endVelocity / decelDuration;

        } else {
            return 0;
        }
    }

    @Override
    public float getInterpolation(float input) {
        float distance = distanceAt(input);
        lastInput = input;

        return reversed ? startValue - distance : startValue + distance;
    }

    @Override
    public float getVelocity() {
        return reversed ? -velocityAt(lastInput) : velocityAt(lastInput);
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

}

/*
 * Carries the single required int argument "position" for a navigation destination: fromBundle
 * reads it out of a Bundle, Builder sets it directly, and toBundle writes it back, all through the
 * private values map. Each way of creating an instance either stores "position" or throws, so
 * getPosition, equals, hashCode and toString can always unbox it. Two instances are equal exactly
 * when their positions match.
 */
package ads;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AdsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; holds a boxed Integer under "position" that each getter unboxes.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static AdsFragmentArgs fromBundle(Bundle bundle) {
        AdsFragmentArgs __result = new AdsFragmentArgs();
        bundle.setClassLoader(AdsFragmentArgs.class.getClassLoader());
        // Only the presence of the key is checked; a Bundle holding position 3 yields an instance
        // whose getPosition() returns 3.
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.values.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    private AdsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AdsFragmentArgs(HashMap values) {
        this.values.putAll(values);
    }

    public int getPosition() {
        // Unboxing relies on the key being present, which both fromBundle and Builder ensure.
        return (int) values.get("position");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("position")) {
            int position = (int) values.get("position");
            __result.putInt("position", position);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AdsFragmentArgs that = (AdsFragmentArgs) object;
        if (values.containsKey("position") != that.values.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For position 3 this gives 31 * 1 + 3 = 34.
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "AdsFragmentArgs{"
                + "position=" + getPosition()
                + "}";
    }

    public static final class Builder {
        private final HashMap values = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int position) {
            this.values.put("position", position);
        }

        public AdsFragmentArgs build() {
            // The constructor copies the builder's map with putAll, so the result does not share
            // the builder's map.
            AdsFragmentArgs result = new AdsFragmentArgs(values);
            return result;
        }
    }
}

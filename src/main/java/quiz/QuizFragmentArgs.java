/*
 * Holds the single required navigation argument for the quiz screen, a non-null quiz UUID string.
 * Instances are filled either by fromBundle, which reads and validates the Bundle entry, or by
 * Builder, which validates its constructor argument. toBundle writes the value back under the same
 * key. The value lives in an untyped map keyed by the argument name, and equality and hashing go
 * through getQuizUuid.
 */
package quiz;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QuizFragmentArgs implements NavArgs {
    /**
     * The map is untyped and every read casts back to String, so only a String may be stored under
     * quiz_uuid.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private QuizFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private QuizFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static QuizFragmentArgs fromBundle(Bundle bundle) {
        QuizFragmentArgs __result = new QuizFragmentArgs();
        // Set before any read so the Bundle resolves its contents with this class's loader.
        bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("quiz_uuid")) {
            String quizUuid;
            quizUuid = bundle.getString("quiz_uuid");
            // A key that is present but holds null is rejected, just like a missing key.
            if (quizUuid == null) {
                throw new IllegalArgumentException("Argument \"quiz_uuid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("quiz_uuid", quizUuid);
        } else {
            throw new IllegalArgumentException("Required argument \"quiz_uuid\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getQuizUuid() {
        return (String) arguments.get("quiz_uuid");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is omitted when absent, though fromBundle and Builder always set it or throw.
        if (arguments.containsKey("quiz_uuid")) {
            String quizUuid = (String) arguments.get("quiz_uuid");
            __result.putString("quiz_uuid", quizUuid);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Yields 31 plus the UUID's hash, or 31 when the UUID is null.
        result = 31 * result + (getQuizUuid() != null ? getQuizUuid().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        QuizFragmentArgs that = (QuizFragmentArgs) object;
        // Presence of the key is compared separately from its value.
        if (arguments.containsKey("quiz_uuid") != that.arguments.containsKey("quiz_uuid")) {
            return false;
        }
        if (getQuizUuid() != null ? !getQuizUuid().equals(that.getQuizUuid()) : that.getQuizUuid() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "QuizFragmentArgs{"
                + "quizUuid=" + getQuizUuid()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(String quizUuid) {
            if (quizUuid == null) {
                throw new IllegalArgumentException("Argument \"quiz_uuid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("quiz_uuid", quizUuid);
        }

        @SuppressWarnings("unchecked")
        public QuizFragmentArgs build() {
            // The constructor copies the entries with putAll, so the Builder's map and the built
            // args do not share storage.
            QuizFragmentArgs result = new QuizFragmentArgs(arguments);
            return result;
        }
    }
}

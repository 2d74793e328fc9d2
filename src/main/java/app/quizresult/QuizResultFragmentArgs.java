/*
 * Carries the one required navigation argument of the quiz result screen, a non-null quiz_uuid
 * string, between a Bundle and typed code. fromBundle reads and checks it, the Builder makes a new
 * instance from a string, toBundle writes it back under the same key, and equals, hashCode and
 * toString look only at that value.
 */
package app.quizresult;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QuizResultFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every path that fills it sets quiz_uuid to a non-null string.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private QuizResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private QuizResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QuizResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizResultFragmentArgs __result = new QuizResultFragmentArgs();
    // Sets the class loader before reading so values in the bundle can be unparcelled with this
    // app's classes.
    bundle.setClassLoader(QuizResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("quiz_uuid")) {
      String quizUuid;
      quizUuid = bundle.getString("quiz_uuid");
      // A key present with a null value fails like a missing key: both throw
      // IllegalArgumentException.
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
  @NonNull
  public String getQuizUuid() {
    return (String) arguments.get("quiz_uuid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Since every instance holds quiz_uuid, this branch always runs, and the bundle it makes
    // round-trips through fromBundle.
    if (arguments.containsKey("quiz_uuid")) {
      String quizUuid = (String) arguments.get("quiz_uuid");
      __result.putString("quiz_uuid", quizUuid);
    }
    return __result;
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
    QuizResultFragmentArgs that = (QuizResultFragmentArgs) object;
    if (arguments.containsKey("quiz_uuid") != that.arguments.containsKey("quiz_uuid")) {
      return false;
    }
    if (getQuizUuid() != null ? !getQuizUuid().equals(that.getQuizUuid()) : that.getQuizUuid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 gives 31 plus the uuid's hash, consistent with equals, which compares only
    // that value.
    result = 31 * result + (getQuizUuid() != null ? getQuizUuid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuizResultFragmentArgs{"
        + "quizUuid=" + getQuizUuid()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String quizUuid) {
      if (quizUuid == null) {
        throw new IllegalArgumentException("Argument \"quiz_uuid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quiz_uuid", quizUuid);
    }

    @NonNull
    public QuizResultFragmentArgs build() {
      QuizResultFragmentArgs result = new QuizResultFragmentArgs(arguments);
      return result;
    }
  }
}

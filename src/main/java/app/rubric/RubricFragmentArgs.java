/*
 * Holds the navigation arguments for the rubric screen, which fromBundle reads from a Bundle and
 * getRubric exposes. The single required entry is kept in a map under the key "rubric", and
 * equals, hashCode and toString all read it through the getter.
 */
package app.rubric;

import android.os.Bundle;
import android.os.Parcelable;

import com.caldarel.android.core.model.Rubric;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RubricFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RubricFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RubricFragmentArgs fromBundle(Bundle bundle) {
    RubricFragmentArgs __result = new RubricFragmentArgs();
    // Setting this class's loader before any read lets the bundle unmarshal a Rubric that was
    // stored as a parcelable or serializable value.
    bundle.setClassLoader(RubricFragmentArgs.class.getClassLoader());
    // The argument has no default, so a missing key throws and so does a null value stored under
    // the key.
    if (bundle.containsKey("rubric")) {
      if (Parcelable.class.isAssignableFrom(Rubric.class) || Serializable.class.isAssignableFrom(Rubric.class)) {
        Rubric rubric = (Rubric) bundle.get("rubric");
        if (rubric == null) {
          throw new IllegalArgumentException("Argument \"rubric\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("rubric", rubric);
      } else {
        throw new UnsupportedOperationException(Rubric.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"rubric\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RubricFragmentArgs that = (RubricFragmentArgs) object;
    if (arguments.containsKey("rubric") != that.arguments.containsKey("rubric")) {
      return false;
    }
    if (getRubric() != null ? !getRubric().equals(that.getRubric()) : that.getRubric() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "RubricFragmentArgs{"
        + "rubric=" + getRubric()
        + "}";
  }

  @SuppressWarnings({"unchecked", "deprecation", "cast"})
  @Override
  public int hashCode() {
    // With no rubric the hash is 31; otherwise it is 31 plus the rubric's own hash.
    int __result = 31 + (getRubric() != null ? getRubric().hashCode() : 0);
    return __result;
  }

  public Rubric getRubric() {
    return (Rubric) arguments.get("rubric");
  }
}

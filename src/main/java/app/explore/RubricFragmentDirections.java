/*
 * Defines the navigation action from the rubric screen that carries one Rubric argument.
 * actionRubricArticle is the only way to create a RubricArticleAction, and it rejects null, so
 * every action holds a rubric. The navigation framework reads getActionId for the destination and
 * getArguments for a Bundle holding the rubric. equals and hashCode treat two actions as equal
 * when their action ids match and their rubrics are equal.
 */
package app.explore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.caldarel.android.R;
import com.caldarel.android.core.model.Rubric;

import java.io.Serializable;
import java.util.HashMap;

public class RubricFragmentDirections {
    private RubricFragmentDirections() {
    }

    public static RubricArticleAction actionRubricArticle(Rubric rubric) {
        return new RubricArticleAction(rubric);
    }

    public static class RubricArticleAction implements NavDirections {
        /**
         * Maps argument names to values; only "rubric" is ever stored.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private RubricArticleAction(Rubric rubric) {
            if (rubric == null) {
                throw new IllegalArgumentException("Argument \"rubric\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rubric", rubric);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("rubric")) {
                Rubric rubric = (Rubric) arguments.get("rubric");
                // The checks inspect the declared Rubric class, not the runtime object, so every
                // action takes the same branch: Parcelable is preferred and Serializable is the
                // fallback.
                if (Parcelable.class.isAssignableFrom(Rubric.class) || rubric == null) {
                    __outBundle.putParcelable("rubric", (Parcelable) Parcelable.class.cast(rubric));
                } else if (Serializable.class.isAssignableFrom(Rubric.class)) {
                    __outBundle.putSerializable("rubric", (Serializable) Serializable.class.cast(rubric));
                } else {
                    // Thrown when the Bundle is built, not when the action is created, if Rubric
                    // implements neither interface.
                    throw new UnsupportedOperationException(Rubric.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.rubricArticle;
        }

        @SuppressWarnings("unchecked")
        public Rubric getRubric() {
            return (Rubric) arguments.get("rubric");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            RubricArticleAction that = (RubricArticleAction) object;
            if (getActionId() != that.getActionId()) {
                return false;
            }
            if (arguments.containsKey("rubric") != that.arguments.containsKey("rubric")) {
                return false;
            }
            // Rubrics are compared with equals, so two actions holding distinct but equal Rubric
            // objects are equal.
            if (getRubric() != null ? !getRubric().equals(that.getRubric()) : that.getRubric() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The rubric hash is folded in before the action id, matching the values compared in
            // equals.
            result = 31 * result + (getRubric() != null ? getRubric().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "RubricArticle(actionId=" + getActionId() + "){"
                    + "rubric=" + getRubric()
                    + "}";
        }
    }
}

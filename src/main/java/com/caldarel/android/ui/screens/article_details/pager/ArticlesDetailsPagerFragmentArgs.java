/*
 * Carries the article pager screen's single navigation argument, a non-null DetailsListParams
 * stored under the key "listParams" in a private map. An instance comes from either fromBundle,
 * which reads and checks a Bundle, or Builder, which takes the value directly. toBundle writes the
 * value back under the same key, so a Bundle round-trips through both methods. equals, hashCode
 * and toString all read the value through getListParams.
 */
package com.caldarel.android.ui.screens.article_details.pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ArticlesDetailsPagerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static ArticlesDetailsPagerFragmentArgs fromBundle(Bundle bundle) {
    ArticlesDetailsPagerFragmentArgs __result = new ArticlesDetailsPagerFragmentArgs();
    // Sets the class loader before reading, so the Bundle can unmarshal DetailsListParams, an
    // application class, whether it was stored as a Parcelable or as a Serializable.
    bundle.setClassLoader(ArticlesDetailsPagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("listParams")) {
      // The check runs against the class, not the value, so for a given DetailsListParams type
      // this branch always goes the same way.
      if (Parcelable.class.isAssignableFrom(DetailsListParams.class) || Serializable.class.isAssignableFrom(DetailsListParams.class)) {
        DetailsListParams listParams = (DetailsListParams) bundle.get("listParams");
        // A key that is present with a null value is rejected just like a missing key, only with a
        // different message.
        if (listParams == null) {
          throw new IllegalArgumentException("Argument \"listParams\" is marked as non-null but was passed a null value.");
        } else {
          __result.values.put("listParams", listParams);
        }
      } else {
        throw new UnsupportedOperationException(DetailsListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"listParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("listParams")) {
      DetailsListParams listParams = (DetailsListParams) values.get("listParams");
      // A Parcelable type, or a null value, is written with putParcelable, and a type that is only
      // Serializable falls through to putSerializable.
      if (Parcelable.class.isAssignableFrom(DetailsListParams.class) || listParams == null) {
        __result.putParcelable("listParams", (Parcelable) Parcelable.class.cast(listParams));
      } else if (Serializable.class.isAssignableFrom(DetailsListParams.class)) {
        __result.putSerializable("listParams", (Serializable) Serializable.class.cast(listParams));
      } else {
        throw new UnsupportedOperationException(DetailsListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Private, so instances come only from fromBundle or Builder.build.
   */
  @SuppressWarnings("unchecked")
  private ArticlesDetailsPagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ArticlesDetailsPagerFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the new args own a map separate from the builder's.
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public DetailsListParams getListParams() {
    return (DetailsListParams) values.get("listParams");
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
    ArticlesDetailsPagerFragmentArgs that = (ArticlesDetailsPagerFragmentArgs) object;
    if (values.containsKey("listParams") != that.values.containsKey("listParams")) {
      return false;
    }
    if (getListParams() != null ? !getListParams().equals(that.getListParams()) : that.getListParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 31 * 1, a null value hashes to 31 and any other value to 31 plus its own hash.
    result = 31 * result + (getListParams() != null ? getListParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArticlesDetailsPagerFragmentArgs{"
        + "listParams=" + getListParams()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap values = new HashMap();

    /**
     * Rejects null at construction, so built args always hold a non-null listParams.
     */
    public Builder(DetailsListParams listParams) {
      if (listParams == null) {
        throw new IllegalArgumentException("Argument \"listParams\" is marked as non-null but was passed a null value.");
      }
      this.values.put("listParams", listParams);
    }

    @SuppressWarnings("unchecked")
    public ArticlesDetailsPagerFragmentArgs build() {
      ArticlesDetailsPagerFragmentArgs result = new ArticlesDetailsPagerFragmentArgs(values);
      return result;
    }
  }
}

/*
 * Carries the navigation arguments link, imageUrl, text and an optional VkShareEvent between a
 * Bundle and typed getters. fromBundle checks that the three strings are present and reads the
 * event if it is there, and toBundle writes them back. The builder collects the same keys for code
 * that creates the arguments. All values live in one map, so a key that is missing and a key set
 * to null are different states, and equals tells them apart.
 */
package app.ui.widget;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.caldarel.android.utils.analytics.VkShareEvent;

import java.io.Serializable;
import java.util.HashMap;

public class VkAuthorizeFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names. A key can map to null, so containsKey, not a null check, shows
   * whether an argument was supplied.
   */
  private final HashMap arguments = new HashMap();

  private VkAuthorizeFragmentArgs() {
  }

  private VkAuthorizeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VkAuthorizeFragmentArgs fromBundle(Bundle bundle) {
    VkAuthorizeFragmentArgs __result = new VkAuthorizeFragmentArgs();
    // The class loader is set first so the Bundle can unmarshal a VkShareEvent stored as a
    // Parcelable or Serializable.
    bundle.setClassLoader(VkAuthorizeFragmentArgs.class.getClassLoader());
    // Only the key has to exist, so a bundle that holds "link" with a null value passes and stores
    // null.
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("imageUrl")) {
      String imageUrl;
      imageUrl = bundle.getString("imageUrl");
      __result.arguments.put("imageUrl", imageUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("text")) {
      String text;
      text = bundle.getString("text");
      __result.arguments.put("text", text);
    } else {
      throw new IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("analyticEvent")) {
      // The test looks at the VkShareEvent class, not at the stored value, so it gives the same
      // result on every call, even when the value is null.
      if (Parcelable.class.isAssignableFrom(VkShareEvent.class) || Serializable.class.isAssignableFrom(VkShareEvent.class)) {
        VkShareEvent analyticEvent = (VkShareEvent) bundle.get("analyticEvent");
        __result.arguments.put("analyticEvent", analyticEvent);
      } else {
        throw new UnsupportedOperationException(VkShareEvent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing event is stored as an explicit null, so instances made here always contain the
      // key.
      __result.arguments.put("analyticEvent", null);
    }
    return __result;
  }

  /**
   * Checks, for each argument, that both sides have the key and that the values are equal. A
   * fromBundle instance with no event (key set to null) is therefore not equal to a builder
   * instance that never called setAnalyticEvent.
   */
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VkAuthorizeFragmentArgs that = (VkAuthorizeFragmentArgs) object;
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    if (arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (arguments.containsKey("text") != that.arguments.containsKey("text")) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (arguments.containsKey("analyticEvent") != that.arguments.containsKey("analyticEvent")) {
      return false;
    }
    if (getAnalyticEvent() != null ? !getAnalyticEvent().equals(that.getAnalyticEvent()) : that.getAnalyticEvent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the values only, with 31 as the multiplier and 0 for null, so the two null-event cases
    // that equals separates give the same hash.
    int result = 1;
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getAnalyticEvent() != null ? getAnalyticEvent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VkAuthorizeFragmentArgs{"
        + "link=" + getLink()
        + ", imageUrl=" + getImageUrl()
        + ", text=" + getText()
        + ", analyticEvent=" + getAnalyticEvent()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public VkShareEvent getAnalyticEvent() {
    return (VkShareEvent) arguments.get("analyticEvent");
  }

  public String getImageUrl() {
    return (String) arguments.get("imageUrl");
  }

  public String getLink() {
    return (String) arguments.get("link");
  }

  public String getText() {
    return (String) arguments.get("text");
  }

  /**
   * Copies back only the keys that are present, so a Bundle from this method passes fromBundle
   * whenever all three strings were set.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    }
    if (arguments.containsKey("imageUrl")) {
      String imageUrl = (String) arguments.get("imageUrl");
      __result.putString("imageUrl", imageUrl);
    }
    if (arguments.containsKey("text")) {
      String text = (String) arguments.get("text");
      __result.putString("text", text);
    }
    if (arguments.containsKey("analyticEvent")) {
      VkShareEvent analyticEvent = (VkShareEvent) arguments.get("analyticEvent");
      // A null event takes the putParcelable branch whatever its type, so the key is stored with a
      // null value.
      if (Parcelable.class.isAssignableFrom(VkShareEvent.class) || analyticEvent == null) {
        __result.putParcelable("analyticEvent", (Parcelable) Parcelable.class.cast(analyticEvent));
      } else if (Serializable.class.isAssignableFrom(VkShareEvent.class)) {
        __result.putSerializable("analyticEvent", (Serializable) Serializable.class.cast(analyticEvent));
      } else {
        throw new UnsupportedOperationException(VkShareEvent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The event key is always written, as a null Serializable when it was never set, so
      // fromBundle finds the key and reads null.
      __result.putSerializable("analyticEvent", null);
    }
    return __result;
  }

  public static final class VkAuthorizeFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    /**
     * The three required strings come in through the constructor. Nulls are stored as they are.
     */
    public VkAuthorizeFragmentArgsBuilder(String link, String imageUrl, String text) {
      this.arguments.put("link", link);
      this.arguments.put("imageUrl", imageUrl);
      this.arguments.put("text", text);
    }

    public VkAuthorizeFragmentArgs build() {
      // The private constructor copies the map, so calling setAnalyticEvent after build leaves the
      // built instance unchanged.
      VkAuthorizeFragmentArgs result = new VkAuthorizeFragmentArgs(arguments);
      return result;
    }

    public VkAuthorizeFragmentArgsBuilder setAnalyticEvent(VkShareEvent analyticEvent) {
      this.arguments.put("analyticEvent", analyticEvent);
      return this;
    }
  }
}

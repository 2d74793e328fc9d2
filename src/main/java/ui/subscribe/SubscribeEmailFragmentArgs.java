/*
 * Carries the arguments for the email subscription screen: a required non-null code string and an
 * optional subscribe flag that defaults to false. The values live in a raw map keyed by argument
 * name. fromBundle reads them from a Bundle, toBundle writes them back, and Builder creates them
 * in code. equals, hashCode and toString all go through the getters.
 */
package ui.subscribe;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscribeEmailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SubscribeEmailFragmentArgs() {
  }

  /**
   * The builder's map is copied, so calling setSubscribe on the builder later does not change an
   * instance that was already built.
   */
  private SubscribeEmailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SubscribeEmailFragmentArgs fromBundle(Bundle bundle) {
    SubscribeEmailFragmentArgs __result = new SubscribeEmailFragmentArgs();
    bundle.setClassLoader(SubscribeEmailFragmentArgs.class.getClassLoader());
    // code has no default value, so a missing key throws and so does a null string.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subscribe")) {
      boolean subscribe;
      subscribe = bundle.getBoolean("subscribe");
      __result.arguments.put("subscribe", subscribe);
    } else {
      // An absent subscribe entry is stored as false, so after fromBundle the map always holds
      // both keys.
      __result.arguments.put("subscribe", false);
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
    SubscribeEmailFragmentArgs that = (SubscribeEmailFragmentArgs) object;
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    if (arguments.containsKey("subscribe") != that.arguments.containsKey("subscribe")) {
      return false;
    }
    if (getSubscribe() != that.getSubscribe()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (getCode() != null ? getCode().hashCode() : 0);
    // For example, code "ab" with subscribe true gives 31 * (31 + "ab".hashCode()) + 1.
    __result = 31 * __result + (getSubscribe() ? 1 : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "SubscribeEmailFragmentArgs{"
        + "code=" + getCode()
        + ", subscribe=" + getSubscribe()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __result.putString("code", code);
    }
    // The cast unboxes the stored Boolean; toBundle always writes a subscribe entry and uses false
    // when none was set.
    if (arguments.containsKey("subscribe")) {
      boolean subscribe = (boolean) arguments.get("subscribe");
      __result.putBoolean("subscribe", subscribe);
    } else {
      __result.putBoolean("subscribe", false);
    }
    return __result;
  }

  public String getCode() {
    return (String) arguments.get("code");
  }

  public boolean getSubscribe() {
    // Returns false instead of failing when the flag was never set, which happens for a Builder
    // that never called setSubscribe.
    return arguments.containsKey("subscribe") && (boolean) arguments.get("subscribe");
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The code is checked here, so every built instance has a non-null code; subscribe stays unset
     * unless setSubscribe is called.
     */
    public Builder(String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    public SubscribeEmailFragmentArgs build() {
      SubscribeEmailFragmentArgs result = new SubscribeEmailFragmentArgs(arguments);
      return result;
    }

    public Builder setSubscribe(boolean subscribe) {
      this.arguments.put("subscribe", subscribe);
      return this;
    }
  }
}

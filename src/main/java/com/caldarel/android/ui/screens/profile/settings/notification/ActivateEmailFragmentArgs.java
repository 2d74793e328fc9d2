/*
 * Carries the activation key to the e-mail activation screen. fromBundle reads and checks it from
 * navigation arguments, Builder checks a key given in code, and toBundle writes it back under the
 * same "key" name.
 */
package com.caldarel.android.ui.screens.profile.settings.notification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the e-mail activation screen. "key" is the required non-null activation key from
 * the link.
 */
public class ActivateEmailFragmentArgs implements NavArgs {
  /**
   * Holds only the "key" entry. fromBundle and Builder either put a non-null string there or
   * throw, so getKey never returns null for their instances.
   */
  private final HashMap arguments = new HashMap();

  private ActivateEmailFragmentArgs() {
  }

  private ActivateEmailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ActivateEmailFragmentArgs fromBundle(Bundle bundle) {
    ActivateEmailFragmentArgs __result = new ActivateEmailFragmentArgs();
    // Set before reading so that values unparcelled from this bundle resolve against the app's
    // classes.
    bundle.setClassLoader(ActivateEmailFragmentArgs.class.getClassLoader());
    // A missing key and a key stored as null both throw IllegalArgumentException; for example, a
    // bundle built with putString("key", null) fails the null check below.
    if (bundle.containsKey("key")) {
      String key;
      key = bundle.getString("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.putString("key", key);
    }
    return __result;
  }

  public String getKey() {
    return (String) arguments.get("key");
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
    }

    public ActivateEmailFragmentArgs build() {
      ActivateEmailFragmentArgs result = new ActivateEmailFragmentArgs(arguments);
      return result;
    }
  }
}

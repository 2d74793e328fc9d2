/*
 * Keeps the arguments in a map and copies them to and from a Bundle; every path falls back to 0
 * when userId was never set, so the screen always gets a value.
 */
package profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the profile screen. "userId" is an optional long that defaults to 0, the id that
 * stands for the signed-in user.
 */
public class ProfileFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProfileFragmentArgs() {
  }

  private ProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // The class loader is set before anything is read from the bundle.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      long userId;
      userId = bundle.getLong("userId");
      __result.arguments.put("userId", userId);
    } else {
      __result.arguments.put("userId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      // The cast unboxes the stored Long; only longs are ever put under this key.
      long userId = (long) arguments.get("userId");
      __result.putLong("userId", userId);
    } else {
      __result.putLong("userId", 0L);
    }
    return __result;
  }

  public long getUserId() {
    Object userId = arguments.get("userId");
    // A Builder that never called setUserId leaves the map empty, and this reads that as 0.
    return userId == null ? 0L : (long) userId;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * The args copy the builder's map, so later setter calls do not change them.
     */
    public ProfileFragmentArgs build() {
      ProfileFragmentArgs result = new ProfileFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }
  }
}

/*
 * Carries the video player's navigation arguments. Builder rejects a null value and stores it in a
 * map, build copies that map into new args, and toBundle writes the value out as a Bundle string.
 * The map key and the bundle key are the same literal.
 */
package video;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the web video player. "videoUrl" is a required non-null string; the player reads
 * it back from the bundle under the same key.
 */
public class VideoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VideoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a Builder used again after build does not change args that
    // were already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("videoUrl")) {
      String videoUrl = (String) arguments.get("videoUrl");
      __result.putString("videoUrl", videoUrl);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String videoUrl) {
      if (videoUrl == null) {
        // Fails when the args are built rather than later, when the player reads the bundle.
        throw new IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoUrl", videoUrl);
    }

    public VideoFragmentArgs build() {
      VideoFragmentArgs result = new VideoFragmentArgs(arguments);
      return result;
    }
  }
}

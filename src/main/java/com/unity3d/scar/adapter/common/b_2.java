/*
 * Builds error objects in the "GMA" domain for ad requests. Each static factory pairs a GMAEvent
 * with a message and a list of arguments, which are usually the placement, the ad unit id and the
 * message again.
 */
package com.unity3d.scar.adapter.common;

import ads.ScarAdRequest;

public class b_2 extends k_2 {

  public static b_2 b(String message) {
    // The explicit empty array picks the String constructor without varargs expansion, so this
    // error has a message and no arguments.
    return new b_2(GMAEvent.SCAR_UNSUPPORTED, message, new Object[0]);
  }

  public static b_2 c(ScarAdRequest request, String message) {
    return new b_2(GMAEvent.INTERNAL_LOAD_ERROR, message, request.getPlacement(),
        request.getAdUnitId(), message);
  }

  public static b_2 d(ScarAdRequest request, String message) {
    return new b_2(GMAEvent.INTERNAL_SHOW_ERROR, message, request.getPlacement(),
        request.getAdUnitId(), message);
  }

  public static b_2 a(ScarAdRequest request) {
    // For placement "p" the message reads "Cannot show ad that is not loaded for placement p".
    // That text becomes both the message and the last argument.
    String message = String.format("Cannot show ad that is not loaded for placement %s",
      request.getPlacement());
    return new b_2(GMAEvent.AD_NOT_LOADED_ERROR, message, request.getPlacement(),
      request.getAdUnitId(), message);
  }

  public static b_2 g(ScarAdRequest request) {
    String message = String.format("Missing queryInfoMetadata for ad %s",
      request.getPlacement());
    return new b_2(GMAEvent.QUERY_NOT_FOUND_ERROR, message, request.getPlacement(),
      request.getAdUnitId(), message);
  }

  public static b_2 e(String message) {
    // There is no request, so the only argument is the message itself.
    return new b_2(GMAEvent.INTERNAL_SIGNALS_ERROR, message, message);
  }

  public static b_2 f(String placement, String adUnitId, String message) {
    return new b_2(GMAEvent.NO_AD_ERROR, message, placement, adUnitId, message);
  }

  public b_2(GMAEvent event, Object... arguments) {
    // Passes null as the message, so every value given here goes into the arguments.
    super(event, null, arguments);
  }

  public b_2(GMAEvent event, String message, Object... arguments) {
    super(event, message, arguments);
  }

  @Override
  public String getDomain() {
    return "GMA";
  }
}

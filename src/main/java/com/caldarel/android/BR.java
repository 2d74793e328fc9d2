/*
 * Holds plain int constants, each the id a layout variable is set by. _all is 0 and stands for
 * every property at once rather than one variable.
 */
package com.caldarel.android;

/**
 * Variable ids of the data-bound layouts. Each value is the one that the binding classes check in
 * setVariable for that variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int listener = 2;

  public static final int comment = 3;

  public static final int disableLevel = 4;

  public static final int item = 18;

  public static final int handler = 19;

  public static final int user = 27;
}

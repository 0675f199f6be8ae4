/*
 * Integer ids of bindable variables; setVariable and InnerBrLookup use the same values.
 */
package com.calnobex.english;

public class BR {
  public static final int _all = 0;

  public static final int itemData = 1;

  public static final int videoItem = 2;
}

/*
 * Integer ids 0 to 5 naming the binding variables; DataBinderMapperImpl maps them back to names.
 */
package com.dorsaro.phoneaddiction.yourslice;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int lockFlag = 2;

  public static final int state = 3;

  public static final int timeSlice = 4;

  public static final int type = 5;
}

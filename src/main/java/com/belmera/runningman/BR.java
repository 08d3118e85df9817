/*
 * Integer ids for layout variables: setVariable and notifyPropertyChanged name a variable by its
 * number here, e.g. viewModel is 10 and searchAddress 9.
 */
package com.belmera.runningman;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickHandler = 2;

  public static final int coupon = 3;

  public static final int data = 4;

  public static final int handler = 5;

  public static final int info = 6;

  public static final int item = 7;

  public static final int model = 8;

  public static final int searchAddress = 9;

  public static final int viewModel = 10;
}

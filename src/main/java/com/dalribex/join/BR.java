/*
 * Integer ids for binding variables; the renewal screen passes the title, content, hint and price
 * ids to setVariable on its binding.
 */
package com.dalribex.join;

public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int content = 2;

  public static final int hint = 3;

  public static final int joinDetail = 4;

  public static final int name = 5;

  public static final int presenter = 6;

  public static final int price = 7;

  public static final int product = 8;

  public static final int title = 9;
}

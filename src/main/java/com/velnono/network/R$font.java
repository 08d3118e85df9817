/*
 * Holds the single font resource identifier as a compile-time constant.
 */
package com.velnono.network;

public final class R$font {
  public static final int din_mittelschrift_std_font = 0x7f090000;
  
  private R$font() {}
}

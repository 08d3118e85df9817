/*
 * Holds one static final int constant named for a font, nothing else.
 */
package com.dalribex.join;

public final class R$font {
    public static final int din_mittelschrift_std_font = 2131296256;

    private R$font() {
    }
}

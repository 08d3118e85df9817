/*
 * Checks the price helper's exact decimal sums and the rules of the amount input filter. typeAtEnd
 * calls the filter the way Android does for text typed at the end of a field: the source is the
 * new text, and the dest start and end are both the old length, so nothing is replaced. Whatever
 * the filter returns is appended to the old text.
 */
package com.dalribex.mebikeapp.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The amount rules of the invoice totals (job 33) and of the amount fields of the withdrawals and
 * the Mibi conversion (jobs 41, 47, 52).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountRulesTest {

    /**
     * What the field shows after `typed` is typed at the end of `before`.
     */
    private static String typeAtEnd(String before, String typed) {
        CharSequence kept = new DecimalInputFilter().filter(typed, 0, typed.length(),
                new SpannedString(before), before.length(), before.length());
        return before + kept;
    }

    @Test
    public void invoiceTotalsAreExactToTheCent() {
        // Plain double addition gives 0.30000000000000004 here. The zero delta therefore demands
        // the helper's exact result.
        assertEquals(0.3, PriceCalculator.INSTANCE.add(0.1, 0.2), 0.0);
        assertEquals(0.01, PriceCalculator.INSTANCE.subtract(10.0, 9.99), 0.0);
        assertEquals(100.0, PriceCalculator.INSTANCE.add(99.99, 0.01), 0.0);
    }

    @Test
    public void amountFieldTakesTwoDecimalsAtMost() {
        assertEquals("12.3", typeAtEnd("12.", "3"));
        assertEquals("12.34", typeAtEnd("12.3", "4"));
        // A third decimal is dropped, because the filter keeps nothing of it.
        assertEquals("12.34", typeAtEnd("12.34", "5"));
        // A second point is dropped as well.
        assertEquals("12.", typeAtEnd("12.", "."));
    }

    @Test
    public void amountFieldStartsWithADigitOtherThanZero() {
        // A leading point becomes 0., so the filter returns more than was typed.
        assertEquals("0.", typeAtEnd("", "."));
        // A leading zero is refused, and so is a letter.
        assertEquals("", typeAtEnd("", "0"));
        assertEquals("", typeAtEnd("", "a"));
        assertEquals("7", typeAtEnd("", "7"));
    }

    @Test
    public void amountFieldStopsAt99999() {
        // A sixth integer digit is refused. A decimal after 9999. is still kept.
        assertEquals("99999", typeAtEnd("99999", "9"));
        assertEquals("9999.9", typeAtEnd("9999.", "9"));
    }

    @Test
    public void deletingTheLeadingDigitKeepsAZeroBeforeThePoint() {
        // An empty source over dest 0 to 1 deletes the 1 of 1.5. The filter puts 0 in its place,
        // so the field reads 0.5.
        CharSequence kept = new DecimalInputFilter().filter("", 0, 0, new SpannedString("1.5"), 0, 1);
        assertEquals("0", kept.toString());
    }
}

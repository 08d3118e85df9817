/*
 * Keeps an edit field to a non-negative decimal with at most two digits after the point and a
 * value no higher than 99999. Returning source accepts an edit, returning an empty string rejects
 * it, and returning other text puts that text in its place. The inserted text is checked first,
 * then the merged result.
 */
package com.dalribex.mebikeapp.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceSting = source.toString();
        String destString = dest.toString();
        if (TextUtils.isEmpty(sourceSting)) {
            // An empty source is a deletion. If the first character is deleted while the dot sits
            // at index 1, as when "5.2" loses "5", returning "0" leaves "0.2" instead of ".2".
            if (dstart==0&&destString.indexOf(".")==1){
                return "0";
            }
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destString.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source)) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destString.indexOf(".");
                // The length counts the dot. "12.3" gives 2 and still takes a digit, while "12.34"
                // gives 3 and blocks typing after the dot.
                int length = destString.trim().length()-index;
                if (length>2&&dstart>index) {//说明长度超了两位
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                //首位不能输入小数点
                if (".".equals(source) && dstart == 0) {
                    // A dot typed at the start becomes "0.", so an empty field plus "." shows
                    // "0.".
                    return "0.";
                }
                // Typing a zero at position 0 is dropped.
                if ("0".equals(source)&&dstart==0){
                    return "";
                }
            }
        }
        String resultStr = destString.substring(0, dstart) + sourceSting + destString.substring(dend, dest.length());
        // The source has already passed the digits-and-dot pattern at this point, but the merged
        // text may still hold several dots, so text that does not parse is rejected.
        double aDouble;
        try {
            aDouble = Double.parseDouble(resultStr);
        } catch (NumberFormatException e) {
            return "";
        }
        // Returning the replaced span leaves the field as it was. "9999" plus "9" gives 99999 and
        // passes, but one more digit gives 999999 and is undone.
        if (aDouble>99999d){
            return dest.subSequence(dstart,dend);
        }
        return source;
    }
}

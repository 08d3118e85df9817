/*
 * StyleSpan that forces fake bold in both measuring and drawing, so text width is measured with
 * the same boldness it is drawn with. The style passed to the constructor is applied on top.
 */
package com.dalribex.mebikeapp.util;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.StyleSpan;

@SuppressLint("ParcelCreator")
public class SearchStyleSpan extends StyleSpan {
    public SearchStyleSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
        super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setFakeBoldText(true);
        super.updateMeasureState(ds);
    }
}

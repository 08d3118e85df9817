/*
 * Callback that receives changed text together with an integer type.
 */
package com.dalribex.mebikeapp.callback;

public interface TextChangeListener {

    void onTextChanged(String content, int type);
}

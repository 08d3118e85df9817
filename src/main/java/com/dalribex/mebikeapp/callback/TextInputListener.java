/*
 * Callback that receives entered text together with an integer type.
 */
package com.dalribex.mebikeapp.callback;

public interface TextInputListener {

    void onTextInput(String content, int type);
}

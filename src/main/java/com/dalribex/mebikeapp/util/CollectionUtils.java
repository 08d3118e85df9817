/*
 * Treats a null collection and one with no elements alike as empty, so callers need no separate
 * null check.
 */
package com.dalribex.mebikeapp.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection){

        if (collection == null){
            return true;
        }else {
            return collection.size()==0?true:false;
        }
    }
}

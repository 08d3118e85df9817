package com.dalribex.mebikeapp.api;

public class AppFlags {

    /**
     * Public, static and mutable: it starts at 1 and any code may change it.
     */
    public static int initialValue = 1;

}

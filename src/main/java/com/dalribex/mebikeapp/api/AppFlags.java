package com.dalribex.mebikeapp.api;

public class AppFlags {

    /**
     * Public, static and mutable: it starts at 1 and any code may change it. It names the screen a
     * deposit or verification flow was entered from, so the flow can return there: 1 home, 2
     * wallet, 3 user centre, 4 and 6 ride confirmation, 5 exclusive bike purchase.
     */
    public static int initialValue = 1;

}

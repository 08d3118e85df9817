package com.belmera.runningman;

import com.velnono.base.BaseApplication;

/**
 * The errand screens share their order through the application's view model store, which the
 * app's Application (a BaseApplication) holds; this one stands for it until the app's is built.
 */
public class RunningManTestApp extends BaseApplication {

    @Override
    public void initAutoSize() {
    }
}

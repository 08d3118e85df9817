package com.valtevia.mylibrary;

import com.velnono.base.BaseApplication;

/**
 * The application for tests of the modules that reach the app through com.velnono.base.util.Utils,
 * until the app's own Application joins the build.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void initAutoSize() {
    }
}

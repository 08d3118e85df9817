/*
 * Checks that NoScrollGridLayoutManager, built with only a context, reports that it cannot scroll
 * vertically. That stops a RecyclerView using it from scrolling its own content on that axis.
 */
package com.velnono.base.widget;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoScrollGridLayoutManagerTest {

    /** A vertical grid laid out by this manager does not scroll. */
    @Test
    public void verticalGridDoesNotScroll() {
        assertFalse(new NoScrollGridLayoutManager(RuntimeEnvironment.getApplication()).canScrollVertically());
    }
}

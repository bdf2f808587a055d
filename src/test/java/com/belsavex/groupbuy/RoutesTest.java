/*
 * Reads ARouter's generated root table to get every route group of the app, then loads each
 * group's map from path to RouteMeta. It navigates to each path and checks that the application
 * started the destination class. The final count must be 54, so adding or removing a route changes
 * this test's result.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** Every route of the app's route tables, registered by MyApplication, opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        int routes = 0;
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            group.newInstance().loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                // Navigation without a context starts from the application, so the application's
                // queue is read; null means the path started nothing.
                ARouter.getInstance().build(route.getKey()).navigation();
                Intent started = Shadows.shadowOf(app).getNextStartedActivity();
                assertNotNull(route.getKey(), started);
                assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
                routes++;
            }
        }
        // Counts every path across all groups; a duplicate path inside one group's map would be
        // counted once.
        assertEquals(54, routes);
    }
}

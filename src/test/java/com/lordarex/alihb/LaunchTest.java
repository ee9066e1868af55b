package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordarex.alihb.activity.AppStart;
import com.lordarex.alihb.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ServerTestBase {

    @Test
    public void firstLaunchShowsGuide() throws Exception {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}

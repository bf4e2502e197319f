package com.dravilia.app.splashScreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravilia.AppTestBase;
import com.dravilia.app.mainActivity.MainActivity;

import org.junit.Test;

public class LaunchProbeTest extends AppTestBase {
    @Test
    public void launchesMain() throws Exception {
        long t = System.currentTimeMillis();
        Activity main = launchLoggedIn();
        System.out.println("TOOK " + (System.currentTimeMillis() - t));
        assertEquals(MainActivity.class, main.getClass());
        settle();
        System.out.println("TEXTS " + texts(main));
    }
}

/*
 * Walks the app from the splash screen through up to ten activities without any input. For each
 * screen it lets the app settle, prints the activity name and visible texts, and saves a PNG of
 * the window, then follows the next activity that screen starts. It stops at the first screen that
 * starts nothing within 3 s of app time.
 */
package com.dravilia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravilia.app.splashScreen.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the launcher activity and, for each screen reached, prints
 * its activity and visible texts and writes a screenshot to target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity activity = launch(SplashScreenActivity.class);
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            settle();
            show(activity, screen);
            Intent next = null;
            // 30 polls of 100 ms give each screen 3 s of app time to start the next activity.
            for (int i = 0; i < 30 && next == null; i++) {
                idleFor(100);
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            activity = next == null ? null : start(next);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        for (String text : texts(activity))
            System.out.println("   " + text);
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so a window not yet laid out still yields a 1x1 image;
        // at w360dp-h640dp-xhdpi a full window is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Names run in screen order, e.g. "1-SplashScreenActivity.png", and are relative to the
        // working directory.
        File file = new File(dir, screen + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }
}

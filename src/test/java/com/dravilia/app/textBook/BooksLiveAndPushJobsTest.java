/*
 * Drives the app from the splash screen under Robolectric. Each test logs in a new user through
 * the AppTestBase helpers and may buy the ct-ssc course's pl-ssc-6 plan. It then taps the first
 * course and opens a tile on the main screen. The text book tests follow a tap through the
 * download dialog to the PDF reader intent, and check that a second tap skips the dialog once the
 * file exists. The live class tests cover the purchase message, paging on scroll and the YouTube
 * player. The push tests feed RemoteMessage objects straight into MyFirebaseMessagingService and
 * replay each notification's saved intent into MainActivity or the splash screen.
 */
package com.dravilia.app.textBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.liveClasses.LiveClassesActivity;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.app.youtubePlayer.YoutubePlayerActivity;
import com.dravilia.constants.Constants;
import com.dravilia.services.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Text books, live classes (plan-only), the YouTube player and push notifications, from the app's start. */
public class BooksLiveAndPushJobsTest extends AppTestBase {

    /** Logs a new user in, optionally buys SSC's 6-month plan (gateway marked paid), starts the app, picks SSC. */
    private static Activity start(boolean plan) throws Exception {
        logIn(newPhone());
        if (plan) {
            buyPlan("ct-ssc", "pl-ssc-6");
        }
        // The splash screen's next started intent is started in turn to give the main screen. The
        // course list fills asynchronously, so the test waits for a child before clicking row 0.
        Activity main = start(nextStarted(launch(SplashScreenActivity.class)));
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        waitUntil(() -> courses.getChildCount() > 0);
        courses.getChildAt(0).performClick();
        settle();
        return main;
    }

    /**
     * Clicks a main screen tile by view id and starts the activity that click requested. It
     * returns that activity once its list has at least one row, so callers can index rows straight
     * away.
     */
    private static <T extends Activity> T tile(Activity main, int id) throws Exception {
        main.findViewById(id).performClick();
        T screen = start(nextStarted(main));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        return screen;
    }

    /**
     * Reads tv_message from the latest dialog. It returns null when no dialog was made or the
     * latest one has been dismissed, so an old dialog from an earlier step is not counted.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString() : null;
    }

    /**
     * The path the first book is expected at: quant-basics.pdf.pdf in a Text Book folder under the
     * app's internal files directory. The reader intent's filePath extra is compared with it, and
     * the no-plan test writes its file there.
     */
    private static File book(Context context) {
        return new File(context.getFilesDir(), "Text Book/quant-basics.pdf.pdf");
    }

    @Test
    public void textBookWithAPlanDownloadsOpensAndThenOpensAtOnce() throws Exception {
        TextBookActivity books = tile(start(true), R.id.textBook);
        RecyclerView list = books.findViewById(R.id.recyclerView);
        // A plan holder sees three books, and row 0 is the one downloaded below.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Quantitative Aptitude Basics"));
        // The download dialog may come and go within one step of the looper: catch its view as it is made.
        View[] dialog = new View[1];
        // The one-element array lets the anonymous callback hand the view out. Passing false
        // limits the callback to fragments of this activity's own manager, not nested ones.
        books.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof DownloadFragment)
                    dialog[0] = v;
            }
        }, false);
        list.getChildAt(0).performClick();
        waitUntil(() -> dialog[0] != null);
        ProgressBar bar = dialog[0].findViewById(R.id.progress_horizontal);
        // The reader intent is taken before settle. The progress views are then read after the
        // copy has finished.
        Intent pdf = nextStarted(books);
        settle();
        // A bar at 100 and the label Downloading (100%) show that the progress reached the end of
        // the file.
        assertEquals(100, bar.getProgress());
        assertEquals("Downloading (100%)", ((TextView) dialog[0].findViewById(R.id.percent)).getText().toString());
        // ISO-8859-1 maps each byte to one char, so the check looks for the raw %PDF signature at
        // the file's start.
        assertTrue(new String(Files.readAllBytes(book(books).toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(book(books).getPath(), pdf.getStringExtra("filePath"));
        Activity reader = start(pdf);
        // The reader window carries FLAG_SECURE, which keeps the page out of screenshots and
        // recordings.
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // The capture is cleared so that a new DownloadFragment view on the second tap would show
        // up as non-null.
        dialog[0] = null;
        list.getChildAt(0).performClick();
        // The file is now present, so the tap starts PdfRenderActivity directly and no dialog view
        // is created.
        assertEquals(PdfRenderActivity.class.getName(), nextStarted(books).getComponent().getClassName());
        assertNull(dialog[0]);
    }

    @Test
    public void aFailedBookWriteReportsTheFailureAndClosesTheDialog() throws Exception {
        TextBookActivity books = tile(start(true), R.id.textBook);
        // A file where the "Text Book" folder should go makes the copy's write fail.
        assertTrue(new File(books.getFilesDir(), "Text Book").createNewFile());
        ((RecyclerView) books.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // A write failure shows the Download Failed toast, removes the fragment tagged dialog, and
        // starts no reader.
        waitUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> books.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertNull(shadowOf(books).getNextStartedActivity());
    }

    @Test
    public void withoutAPlanBooksAndLiveClassesShowThePurchaseMessageButADownloadedBookOpens() throws Exception {
        Activity main = start(false);
        FragmentActivity books = tile(main, R.id.textBook);
        RecyclerView list = books.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        settle();
        // Without a plan the tap shows the purchase message instead of the download fragment and
        // starts nothing.
        assertEquals("You should purchase any of the course", message());
        assertNull(books.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertNull(shadowOf(books).getNextStartedActivity());
        // Bought and downloaded earlier: it opens at once.
        book(books).getParentFile().mkdirs();
        // Only a PDF header is written, at book()'s path. The next tap then starts
        // PdfRenderActivity even though no plan was bought.
        try (FileOutputStream out = new FileOutputStream(book(books))) {
            out.write("%PDF-1.4".getBytes("ISO-8859-1"));
        }
        list.getChildAt(0).performClick();
        assertEquals(PdfRenderActivity.class.getName(), nextStarted(books).getComponent().getClassName());

        // ShadowDialog.reset forgets the earlier purchase dialog, so message() below can only read
        // a dialog shown by the live class tap.
        ShadowDialog.reset();
        Activity live = tile(main, R.id.prv_live_classes);
        ((RecyclerView) live.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        settle();
        assertEquals("You should purchase any of the course", message());
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void liveClassesPageOnScrollAndWithAPlanPlayInTheYoutubePlayer() throws Exception {
        LiveClassesActivity live = tile(start(true), R.id.prv_live_classes);
        RecyclerView list = live.findViewById(R.id.recyclerView);
        // The first page of live classes has ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        NestedScrollView scroll = live.findViewById(R.id.nestedScrollView);
        // The scroll view is measured and laid out at 480 by 800 pixels so that it has a scroll
        // range to reach.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 800);
        // The bottom offset is the child's height less the viewport's. For example, a 2000 pixel
        // child in an 800 pixel view scrolls to 1200.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, bottom);
        // Nudged and back at the bottom before the page answers: it is asked and added once.
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        // The next page adds two rows, taking the count from 10 to 12. The check after settle
        // shows that no second request added more.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent play = nextStarted(live);
        // Row 0's videoId, lv01, is passed to the player. The player loads it in the WebView that
        // is the content view's first child, appended to YOUTUBE_EMBED_URL.
        assertEquals("lv01", play.getStringExtra("videoId"));
        YoutubePlayerActivity player = start(play);
        WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constants.YOUTUBE_EMBED_URL + "lv01", shadowOf(web).getLastLoadedUrl());
    }

    private static Map<String, String> videoMessage() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "New video");
        data.put("message", "Divisibility by 7 and 11 is out");
        data.put("type", "video");
        data.put("courseId", "co-divis");
        data.put("videoId", "vd-divis-2");
        return data;
    }

    /**
     * Reads index 0 of the shadow manager's notifications. The tests that post twice rely on it
     * being the notification made from their last message.
     */
    private static Notification lastNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The tap on the notification: the Intent its PendingIntent starts. */
    private static Intent tap(Notification notification) {
        // getSavedIntent returns the Intent the PendingIntent was built from, so its target and
        // extras can be checked without firing it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * A video tap must start VideoPageActivity with the message's videoId as resumedVideoId and
     * its courseId as courseTree.
     */
    private static void assertOpensTheVideo(Activity main) {
        Intent video = nextStarted(main);
        assertEquals(VideoPageActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vd-divis-2", video.getStringExtra("resumedVideoId"));
        assertEquals("co-divis", video.getStringExtra("courseTree"));
    }

    @Test
    public void pushTokenIsUploadedAtNextLaunchAndAVideoMessageOpensThatVideo() throws Exception {
        // The service is built and created directly, so onNewToken and onMessageReceived are
        // called by hand rather than by Firebase.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // nanoTime makes the token unique, so the match below can only come from this test's
        // upload.
        String token = "push-" + System.nanoTime();
        service.onNewToken(token);
        Activity main = start(false);
        // After the launch, some user row in the backend carries the token as deviceToken.
        assertTrue(backend.rows("users").stream().anyMatch(u -> u.has("deviceToken") && token.equals(u.get("deviceToken").getAsString())));

        // Of two pushes, the shown one opens its own video.
        Map<String, String> earlier = Map.of("title", "Seating", "type", "video", "courseId", "co-seating", "videoId", "vd-seat-1");
        // Both pushes carry only data fields, with null for the notification part.
        service.onMessageReceived(new RemoteMessage(earlier, null));
        service.onMessageReceived(new RemoteMessage(videoMessage(), null));
        Notification shown = lastNotification();
        // The notification is posted on the channel named by the default_notification_channel_id
        // resource.
        assertEquals(service.getString(R.string.default_notification_channel_id), shown.getChannelId());
        assertEquals("New video", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = tap(shown);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // MainActivity is singleTop: the open one gets the tap.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap);
        assertOpensTheVideo(main);
    }

    @Test
    public void aVideoMessageAfterTheAppWasClosedGoesThroughTheSplashToThatVideo() throws Exception {
        start(false);
        // Constants.TOKEN is emptied before the message arrives, and the tap built for it then
        // targets SplashScreenActivity.
        Constants.TOKEN = "";
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(videoMessage(), null));
        Intent tap = tap(lastNotification());
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        // The splash screen started with the tap forwards to MainActivity. That intent is set up
        // through an ActivityController so the screen can be recreated below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(start(tap))).setup();
        assertOpensTheVideo(main.get());
        // Turned, the main screen keeps its fragments: the video does not open again, and back leaves.
        main.recreate();
        settle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // Back on the recreated screen finishes it, so no page was pushed on top of it.
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aNotificationOnlyMessageShowsAndOpensTheApp() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(videoMessage(), null));
        // A message with an empty data map and a notification part shows that part's body.
        service.onMessageReceived(new RemoteMessage(new HashMap<>(), new RemoteMessage.Notification("Offer", "Half price today")));
        Notification shown = lastNotification();
        assertEquals("Half price today", shown.extras.getString(Notification.EXTRA_TEXT));
        // Its content intent is immutable and opens the splash screen, with no videoId extra.
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        assertEquals(SplashScreenActivity.class.getName(), tap(shown).getComponent().getClassName());
        assertNull(tap(shown).getStringExtra("videoId"));
    }
}

/*
 * Exercises the video page under Robolectric against the test backend. It covers HLS playback with
 * resume position, speed and fullscreen, locked videos leading to payment, bookmarks, and mistake
 * reports, including across recreation. It also covers notes, sharing, quizzes and the offline
 * download queue. Most tests reach the page through openFromSlider, which logs in, may buy the
 * plan, picks the first course and clicks slider pages until one opens the wanted video. A
 * download runs in two stages: the confirm dialog enqueues a BackupWorker through WorkManager,
 * made synchronous in freshDownloadState, and that worker starts DownloadService. The test then
 * takes the service's Intent and runs it by hand with ServiceController.
 */
package com.dravilia.app.videoPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.exams.ExamTestActivity;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.constants.Constants;
import com.dravilia.helper.BackupWorker;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.services.Download.DownloadService;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

/** The video page: play, locked, bookmark, report, notes, share, quiz and offline download. */
public class VideoPageJobsTest extends AppTestBase {

    /**
     * The two videos of the co-divis course: A is row 0 of the class list and B is row 1.
     */
    private static final String A = "vd-divis-1", B = "vd-divis-2";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Per-table row counts taken before each test. rows(String) skips that many rows, so backend
     * tables shared across tests need no clearing.
     */
    private final Map<String, Integer> seen = new HashMap<>();

    @Before
    public void freshDownloadState() {
        for (String table : List.of("views", "bookmarks", "reports", "downloads"))
            seen.put(table, backend.rows(table).size());
        // The service's statics outlive a test; Robolectric does not run WorkManager's start-up provider.
        DownloadService.serviceStopped = false;
        DownloadService.DownloadCancelReceiver.isCancelled = false;
        // Runnable::run on both executors makes enqueued work run on the calling thread, so a
        // worker has already run when the page's enqueue returns. setDelegate makes this instance
        // the one WorkManager.getInstance hands to app code.
        Configuration c = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, c, new WorkManagerTaskExecutor(c.getTaskExecutor()), true));
    }

    // ---- the jobs ----

    @Test
    public void resumedVideoPlaysDecryptedHlsAtWatchedPositionAndSavesProgress() throws Exception {
        // An earlier session watched 5 s; the launch uploads it and the Home tab offers it again.
        DBHandler db = new DBHandler(app);
        // The local record says A, of course co-divis under ct-ssc, was watched to 5 seconds.
        db.addVideo(A, "co-divis", "ct-ssc");
        db.updateDuration(A, 5);
        Activity main = launchLoggedIn();
        pickSsc(main);
        RecyclerView recent = main.findViewById(R.id.recentVideos);
        waitUntil(() -> recent.findViewHolderForAdapterPosition(0) != null);
        recent.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoPageActivity page = start(nextStarted(main));
        ExoPlayer player = player(page);

        // The media item is the server's cdn path followed by A's own playlist file. The wait
        // below shows that the source loaded it as an HLS manifest.
        assertEquals(Constants.SERVER + "cdn/" + A + "/playlist_" + A + ".m3u8", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // The 5 seconds in the local record becomes a start position of 5,000 ms.
        assertEquals(5_000, player.getCurrentPosition());
        waitUntil(() -> player.getCurrentManifest() instanceof HlsManifest);
        assertTrue(texts(page).containsAll(List.of("Overview", "Classes (2)", "Divisibility by 2, 3 and 5")));
        assertEquals(2, rows(page).getAdapter().getItemCount());

        Spinner speed = page.findViewById(R.id.speedSpinner);
        // Spinner position 1 maps to a playback speed of 1.5.
        speed.setSelection(1);
        settle();
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);

        View fullscreen = page.findViewById(R.id.exo_fullscreen_icon), video = page.findViewById(R.id.videoLayout);
        fullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        fullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.getRequestedOrientation());
        // Leaving fullscreen restores a 200 dp height, converted with the display density. At
        // density 2.0, for example, that is 400 pixels.
        assertEquals((int) (200 * page.getResources().getDisplayMetrics().density), video.getLayoutParams().height);

        TextView mobile = page.findViewById(R.id.mobile);
        // The user's ten-digit number is drawn over the player. Its x must settle strictly between
        // 0 and the player's width.
        assertTrue(mobile.getText().toString().matches("\\d{10}"));
        View pv = page.findViewById(R.id.pvMain);
        waitUntil(() -> mobile.getX() > 0 && mobile.getX() < pv.getWidth());

        // Decoding is the device's: the playback state READY is handed to the page's listener.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        fireReady(player);
        // READY uploads a views row for A, and the local table keeps a single entry at 5 seconds
        // with its course tree.
        waitUntil(() -> rows("views").stream().anyMatch(v -> A.equals(s(v, "videoId"))));
        waitUntil(() -> db.getVideos().size() == 1 && db.getVideos().get(0).getCurrentDuration() == 5);
        assertEquals(A + " ct-ssc", db.getVideos().get(0).getVideoId() + " " + db.getVideos().get(0).getCourseTree());
        // A seek or a buffering pause reaches READY again: its duration timer replaces the running one.
        fireReady(player);
        // After two READY events there is exactly one new thread named Timer-, java.util.Timer's
        // default thread name, so the second event replaced the first timer rather than adding
        // one.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count() == 1);
    }

    @Test
    public void lockedVideoLeadsToPaymentAndLockedRowsCannotBePicked() throws Exception {
        // vd-pct-2 is opened without the plan, so its lock layout shows.
        VideoPageActivity page = openFromSlider("vd-pct-2");
        View lock = page.findViewById(R.id.lockLayout);
        waitUntil(() -> lock.getVisibility() == VISIBLE);
        // Row 1 is locked: picking it builds no player, leaves the heading on the current video,
        // and keeps its padlock showing.
        row(page, 1).performClick();
        settle();
        assertNull(player(page));
        assertEquals(VISIBLE, row(page, 1).findViewById(R.id.padLock).getVisibility());
        assertEquals("What a percentage means", text(page, R.id.currentVideoHeading));

        // Tapping the lock asks for confirmation. Its positive button starts PaymentActivity with
        // the courseId extra ct-ssc.
        lock.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Buy SSC Course", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.bt_positive).performClick();
        Intent pay = nextStarted(page);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ct-ssc", pay.getStringExtra("courseId"));
    }

    @Test
    public void bookmarkCurrentVideo() throws Exception {
        VideoPageActivity page = openFromSlider(A);
        page.findViewById(R.id.bookmark).performClick();
        // The mustWatch choice is stored as bookmarkType MustWatch, along with the video and its
        // course.
        ShadowDialog.getLatestDialog().findViewById(R.id.mustWatch).performClick();
        waitUntil(() -> "Successfully added bookmark".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject bm = rows("bookmarks").get(0);
        assertEquals("MustWatch", s(bm, "bookmarkType"));
        assertEquals(A, s(bm, "video"));
        assertEquals("co-divis", s(bm, "course"));
    }

    @Test
    public void reportMistakeNeedsTwoCharacters() throws Exception {
        VideoPageActivity page = openFromSlider(A);
        row(page, 0).findViewById(R.id.reportMistake).performClick();
        settle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_report_mistake");
        EditText feedback = sheet.getView().findViewById(R.id.feedback);
        // Whitespace does not count: " a " has three characters but holds one letter, below the
        // two needed, so it is refused.
        feedback.setText(" a ");
        sheet.getView().findViewById(R.id.save).performClick();
        assertEquals("Enter valid feedback", ShadowToast.getTextOfLatestToast());
        feedback.setText("The audio stops at 2:10");
        sheet.getView().findViewById(R.id.save).performClick();
        waitUntil(() -> "Successfully send feedback".equals(ShadowToast.getTextOfLatestToast()));
        // Only the valid save reaches the backend, leaving one report row.
        assertEquals(1, rows("reports").size());
        JsonObject r = rows("reports").get(0);
        assertEquals(A, s(r, "videoId"));
        assertEquals("The audio stops at 2:10", s(r, "comment"));
    }

    @Test
    public void reportMistakeSavesFromTheDialogRestoredAfterProcessDeath() throws Exception {
        // The page is rebuilt from the slider-opened page's intent inside a controller so that it
        // can be recreated.
        ActivityController<VideoPageActivity> controller = Robolectric.buildActivity(VideoPageActivity.class, openFromSlider(A).getIntent()).setup();
        waitUntil(() -> rows(controller.get()).getAdapter() != null && rows(controller.get()).getAdapter().getItemCount() > 0);
        row(controller.get(), 0).findViewById(R.id.reportMistake).performClick();
        settle();
        // The process dies with the dialog open: its statics are gone, the screen and the dialog come back.
        ReportMistakeFragment.sendMistakeListener = null;
        // recreate destroys the activity and rebuilds it from saved state, so the fragment comes
        // back under its tag. Saving must then work with the static listener cleared.
        VideoPageActivity page = controller.recreate().get();
        settle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_report_mistake");
        ((EditText) sheet.getView().findViewById(R.id.feedback)).setText("The audio stops at 2:10");
        sheet.getView().findViewById(R.id.save).performClick();
        waitUntil(() -> "Successfully send feedback".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(A, s(rows("reports").get(0), "videoId"));
    }

    @Test
    public void notesShowTextAndDownloadPdfOnceStorageIsGranted() throws Exception {
        VideoPageActivity page = openFromSlider(A);
        page.findViewById(R.id.videoNote).performClick();
        // The note button shows the note layout with the note's text.
        assertEquals(VISIBLE, page.findViewById(R.id.noteLayout).getVisibility());
        assertTrue(text(page, R.id.note).startsWith("A number is divisible by 3"));

        page.findViewById(R.id.noteDownload).performClick();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The PDF download first asks for WRITE_EXTERNAL_STORAGE. The grant is recorded on the
        // application, and the result is passed to the page by hand with code 200.
        assertEquals(asked[0], shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked);
        page.onRequestPermissionsResult(200, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> "Successfully downloaded video note".equals(ShadowToast.getTextOfLatestToast()));
        // The file lands in the public Downloads folder under the video's title.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Divisibility by 2, 3 and 5.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    @Test
    public void shareSendsTextWithLink() throws Exception {
        VideoPageActivity page = openFromSlider(A);
        page.findViewById(R.id.share).performClick();
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT. Its text ends with
        // SHARE_URL followed by ct-ssc, co-divis and nil as path parts.
        Intent send = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Learn this topic with Dravilia: " + Constants.SHARE_URL + "ct-ssc/co-divis/nil", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void videoQuizSheetStartsTheExam() throws Exception {
        VideoPageActivity page = openFromSlider(A);
        page.findViewById(R.id.showQuiz).performClick();
        // The sheet's views are filled after the quiz is fetched, so the wait is for its start
        // button to exist.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("SSC Mock Test 1", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.start).performClick();
        Intent exam = nextStarted(page);
        assertEquals(ExamTestActivity.class.getName(), exam.getComponent().getClassName());
        // The exam receives the whole quiz as a Serializable extra, together with the selected
        // course id.
        assertEquals("ex-ssc-1", ((QuizExamResponse) exam.getSerializableExtra("quizQuestions")).getId());
        assertEquals("ct-ssc", exam.getStringExtra("selectedCourseId"));
    }

    @Test
    public void aPlanOnlyVideoQuizStartsOnlyWithThePlan() throws Exception {
        VideoPageActivity page = openFromSlider("vd-pct-2");
        assertEquals("What a percentage means", text(page, R.id.currentVideoHeading));
        page.findViewById(R.id.showQuiz).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.start).performClick();
        // Without the plan, start shows a message and opens nothing. After buyPlan the same page
        // starts ex-ssc-3, so the plan is checked when start is tapped.
        waitUntil(() -> "Buy a plan of this course to take this test".equals(dialogMessage()));
        assertNull(shadowOf(page).getNextStartedActivity());

        buyPlan("ct-ssc", "pl-ssc-6");
        page.findViewById(R.id.showQuiz).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.start).performClick();
        assertEquals("ex-ssc-3", ((QuizExamResponse) nextStarted(page).getSerializableExtra("quizQuestions")).getId());
    }

    @Test
    public void downloadQueuesFetchesStartsNextCancelsPlaysOfflineAndDeletes() throws Exception {
        // The plan is bought so both videos can be downloaded.
        VideoPageActivity page = openFromSlider(A, true);
        DBHandler db = new DBHandler(app);
        Intent first = queueBBehindA(page);
        // B is queued while A downloads: its own progress button shows.
        assertEquals(VISIBLE, page.findViewById(R.id.pbVideoDownload).getVisibility());
        assertEquals(GONE, page.findViewById(R.id.download).getVisibility());

        // startCommand(0, 1) runs A's service with start id 1; the service is expected to stop
        // itself when done.
        ServiceController<DownloadService> a = Robolectric.buildService(DownloadService.class, first).create().startCommand(0, 1);
        // While A is in progress, the notification's first text begins with Downloading.
        assertTrue(texts(notificationView()).get(0).startsWith("Downloading"));
        File dirA = new File(app.getFilesDir(), "offline/" + A);
        // The backend receives an Initiated row and then a Success row for A.
        waitUntil(() -> statuses(A).equals(List.of("Initiated", "Success")));
        assertTrue(shadowOf(a.get()).isStoppedBySelf());
        a.destroy();
        // A's folder holds the playlist and four segments, sequence0 to sequence3, in name order.
        assertEquals(List.of("playlist_" + A + ".m3u8", "sequence0.ts", "sequence1.ts", "sequence2.ts", "sequence3.ts"),
                List.of(dirA.list()).stream().sorted().collect(Collectors.toList()));
        // Row 0 now shows its downloadComplete mark.
        assertEquals(VISIBLE, row(page, 0).findViewById(R.id.downloadComplete).getVisibility());

        // The next queued video starts; the Cancel of its notification ends it.
        Intent second = nextService();
        // Once A is done, B's queued work starts a new service whose Intent names B.
        assertEquals(B, second.getStringExtra("DOWNLOADING_VIDEO_ID"));
        // The Cancel comes when the last batch's transfers have ended but their results are not yet handled.
        ServiceController<DownloadService> b = Robolectric.buildService(DownloadService.class, second).create();
        // onStartCommand is called directly with start id 2, so the test can act while the service
        // is still working.
        b.get().onStartCommand(second, 0, 2);
        waitUntil(() -> new File(app.getFilesDir(), "offline/" + B + "/sequence4.ts").exists());
        LockSupport.parkNanos(500_000_000);
        // FLAG_NO_CREATE returns only a PendingIntent that already exists, so the saved intent is
        // the one the service made for its cancel action.
        PendingIntent cancel = PendingIntent.getBroadcast(app, 0, new Intent(app, DownloadService.DownloadCancelReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertEquals(B, shadowOf(cancel).getSavedIntent().getStringExtra("downloadingVideoId"));
        // The broadcast is delivered by calling onReceive directly.
        new DownloadService.DownloadCancelReceiver().onReceive(app, shadowOf(cancel).getSavedIntent());
        waitUntil(() -> page.findViewById(R.id.download).getVisibility() == VISIBLE);
        settle();
        // A cancel leaves only Initiated for B. The service stops itself, B's folder is removed,
        // and its local status returns to 0.
        assertEquals(List.of("Initiated"), statuses(B));
        assertEquals(VISIBLE, page.findViewById(R.id.download).getVisibility());
        assertTrue(shadowOf(b.get()).isStoppedBySelf());
        assertFalse(new File(app.getFilesDir(), "offline/" + B).exists());
        assertEquals(0, db.getVideoDownLoadSts(B));

        // Coming back to A plays the local copy; then it is deleted.
        VideoPageActivity again = start(page.getIntent());
        waitUntil(() -> player(again) != null && player(again).getCurrentMediaItem() != null);
        ExoPlayer offline = player(again);
        assertEquals(new File(dirA, "playlist_" + A + ".m3u8").getAbsolutePath(), offline.getCurrentMediaItem().localConfiguration.uri.toString());
        again.findViewById(R.id.downloadComplete).performClick();
        // Confirming the delete removes A's folder, sets its status to 0 and shows the download
        // button again.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        assertFalse(dirA.exists());
        assertEquals(0, db.getVideoDownLoadSts(A));
        assertEquals(VISIBLE, again.findViewById(R.id.download).getVisibility());
    }

    // ---- rules and faults ----

    @Test
    public void aCourseWithNoVideosShowsAnEmptyClassList() throws Exception {
        logIn(newPhone());
        // A topic's id: the server knows it and answers an empty video list, as for a course with none yet.
        VideoPageActivity page = start(new Intent(app, VideoPageActivity.class).putExtra("courseTree", "tp-number").putExtra("courseId", "ct-ssc"));
        // The class count reads 0 and the adapter stays empty after settle.
        waitUntil(() -> texts(page).contains("Classes (0)"));
        settle();
        assertEquals(0, rows(page).getAdapter().getItemCount());
    }

    @Test
    public void overQuotaShowsTheLimit() throws Exception {
        DBHandler db = new DBHandler(app);
        // Five stored offline videos reach the limit, so A is refused with the limit message and
        // no download row is written.
        for (int i = 0; i < 5; i++)
            db.addOfflineVideo("old-" + i, "ct-ssc", 2);
        VideoPageActivity page = openFromSlider(A);
        page.findViewById(R.id.download).performClick();
        waitUntil(() -> dialogTexts().contains("You can keep at most 5 videos offline. Delete one to download another."));
        assertTrue(statuses(A).isEmpty());
    }

    @Test
    public void failedWriteReportsTheFailedVideo() throws Exception {
        VideoPageActivity page = openFromSlider(A, true);
        row(page, 1).performClick();
        // A file where the video's folder should go makes every write fail.
        assertTrue(new File(app.getFilesDir(), "offline").mkdirs() && new File(app.getFilesDir(), "offline/" + B).createNewFile());
        page.findViewById(R.id.download).performClick();
        confirmDownload();
        // B's service is run. Every write fails, so the backend records Initiated and then Failed,
        // A gets no row, and every progress view is hidden.
        Robolectric.buildService(DownloadService.class, nextService()).create().startCommand(0, 1);
        waitUntil(() -> statuses(B).equals(List.of("Initiated", "Failed")));
        assertTrue(statuses(A).isEmpty());
        assertEquals(VISIBLE, page.findViewById(R.id.download).getVisibility());
        assertEquals(GONE, page.findViewById(R.id.pbVideoDownload).getVisibility());
        assertEquals(GONE, row(page, 1).findViewById(R.id.pb_video_download).getVisibility());
    }

    @Test
    public void cancellingQueuedVideoLeavesTheActiveDownload() throws Exception {
        VideoPageActivity page = openFromSlider(A, true);
        DBHandler db = new DBHandler(app);
        Intent first = queueBBehindA(page);
        // A's service is running when B's progress button is tapped.
        ServiceController<DownloadService> a = Robolectric.buildService(DownloadService.class, first).create().startCommand(0, 1);
        // Tapping B's progress button cancels B alone: its local downloading record goes and the
        // download button returns. A still completes, and B never gets a backend row.
        page.findViewById(R.id.pbVideoDownload).performClick();
        waitUntil(() -> page.findViewById(R.id.download).getVisibility() == VISIBLE);
        assertFalse(db.isDownloadingExists(B));
        assertEquals(GONE, row(page, 1).findViewById(R.id.pb_video_download).getVisibility());
        waitUntil(() -> statuses(A).contains("Success"));
        assertTrue(new File(app.getFilesDir(), "offline/" + A + "/playlist_" + A + ".m3u8").exists());
        assertTrue(statuses(B).isEmpty());
    }

    @Test
    public void aRefusedServiceStartLeavesTheDownloadWorkToRetry() throws Exception {
        // Newer Android refuses to start a service while the app is in the background.
        Context refusing = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service: app is in background");
            }
        };
        // The factory makes every worker a BackupWorker on the refusing context, so its
        // startService call throws.
        Configuration c = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setWorkerFactory(new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(Context context, String name, WorkerParameters params) {
                        return new BackupWorker(refusing, params);
                    }
                }).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, c, new WorkManagerTaskExecutor(c.getTaskExecutor()), true));
        VideoPageActivity page = openFromSlider(A, true);
        page.findViewById(R.id.download).performClick();
        confirmDownload();
        WorkInfo[] work = new WorkInfo[1];
        // Waits until the work has been tried at least once or has finished. The assignment inside
        // the lambda keeps the last WorkInfo for the checks below.
        waitUntil(() -> (work[0] = backupWork()) != null && work[0].getRunAttemptCount() > 0 || work[0] != null && work[0].getState().isFinished());
        // ENQUEUED after an attempt means the work was put back to retry rather than failed or
        // done, and no service start was recorded.
        assertEquals(WorkInfo.State.ENQUEUED, work[0].getState());
        assertNull(shadowOf(app).getNextStartedService());
    }

    // ---- helpers ----

    private WorkInfo backupWork() {
        // Blocks on the future for the work tagged BACKUP_WORKER_TAG and returns its first entry,
        // or null. Checked exceptions become AssertionError so the helper can be called inside
        // waitUntil's lambda.
        try {
            List<WorkInfo> all = WorkManager.getInstance(app).getWorkInfosByTag("BACKUP_WORKER_TAG").get();
            return all.isEmpty() ? null : all.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static VideoPageActivity openFromSlider(String videoId) throws Exception {
        return openFromSlider(videoId, false);
    }

    /** Picks SSC, optionally with its plan bought, and opens the slider's recommended video. */
    private static VideoPageActivity openFromSlider(String videoId, boolean bought) throws Exception {
        Activity main = launchLoggedIn();
        if (bought)
            buyPlan("ct-ssc", "pl-ssc-6");
        pickSsc(main);
        main.onBackPressed();
        ViewPager slider = main.findViewById(R.id.imageSlider);
        PagerAdapter pages = slider.getAdapter();
        waitUntil(() -> pages.getCount() > 0);
        // Each page is made in a throwaway FrameLayout and clicked. The first page whose started
        // intent has the wanted resumedVideoId is opened, and pages that start nothing or another
        // video are skipped. When none matches, an AssertionError names the video.
        for (int p = 0; p < pages.getCount(); p++) {
            ((View) pages.instantiateItem(new FrameLayout(main), p)).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && videoId.equals(next.getStringExtra("resumedVideoId"))) {
                VideoPageActivity page = start(next);
                // The page is returned only once its class list has rows, so callers can use row()
                // at once.
                waitUntil(() -> rows(page).getAdapter() != null && rows(page).getAdapter().getItemCount() > 0);
                settle();
                return page;
            }
        }
        throw new AssertionError("no slide for " + videoId);
    }

    private static void pickSsc(Activity main) {
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        // Row 0 is clicked as soon as its view holder exists.
        waitUntil(() -> courses.findViewHolderForAdapterPosition(0) != null);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
    }

    /** Downloads A, then queues B behind it; returns the DownloadService Intent of A's BackupWorker. */
    private Intent queueBBehindA(VideoPageActivity page) {
        // With synchronous executors the first confirm has the worker start A's service, and
        // nextService takes that start before B is queued. The wait for B is on its local
        // downloading record, because B's service only starts after A finishes.
        page.findViewById(R.id.download).performClick();
        confirmDownload();
        Intent first = nextService();
        row(page, 1).performClick();
        page.findViewById(R.id.download).performClick();
        confirmDownload();
        waitUntil(() -> new DBHandler(app).isDownloadingExists(B));
        return first;
    }

    private static void confirmDownload() {
        waitUntil(() -> dialogTexts().contains("Do you want to download?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
    }

    /**
     * Polls until a service start is recorded. getNextStartedService consumes that start, so
     * successive calls return successive starts.
     */
    private Intent nextService() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedService()) != null);
        return next[0];
    }

    /** The download notification's own view, as the shade shows it. */
    private View notificationView() {
        // The notification posted under id 1001 has its RemoteViews inflated into a FrameLayout so
        // that its texts can be read.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the texts in the latest dialog's window, or an empty list when no dialog is
        // showing.
        return d == null || !d.isShowing() ? List.of() : texts(d.getWindow().getDecorView());
    }

    /** The rows this test added to a backend table. */
    private List<JsonObject> rows(String table) {
        // subList gives a view of the rows added after the count taken in freshDownloadState.
        List<JsonObject> all = backend.rows(table);
        return all.subList(seen.get(table), all.size());
    }

    /**
     * The statuses of download rows whose contentURL is the given video id, in backend order.
     */
    private List<String> statuses(String contentUrl) {
        return rows("downloads").stream().filter(d -> contentUrl.equals(s(d, "contentURL")))
                .map(d -> s(d, "status")).collect(Collectors.toList());
    }

    private static RecyclerView rows(Activity page) {
        return page.findViewById(R.id.recyclerView);
    }

    /**
     * Scrolling first gives an off-screen row a view holder; without it the lookup stays null and
     * the wait never ends.
     */
    private static View row(Activity page, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        rows(page).scrollToPosition(position);
        waitUntil(() -> (h[0] = rows(page).findViewHolderForAdapterPosition(position)) != null);
        return h[0].itemView;
    }

    private static ExoPlayer player(Activity page) {
        // Returns null while the PlayerView has no player, as for a locked video.
        return (ExoPlayer) ((PlayerView) page.findViewById(R.id.pvMain)).getPlayer();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String s(JsonObject o, String key) {
        // A missing key and a JSON null both read as null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Hands Player.STATE_READY to the player's listeners, as the device's renderers would. */
    @SuppressWarnings("unchecked")
    private static void fireReady(ExoPlayer player) throws Exception {
        // Reads the concrete player class's private listeners field by reflection.
        // EVENT_PLAYBACK_STATE_CHANGED with STATE_READY is then sent to every registered listener.
        // getDeclaredField throws if that class declares no such field.
        Field f = player.getClass().getDeclaredField("listeners");
        f.setAccessible(true);
        ((ListenerSet<Player.Listener>) f.get(player)).sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED,
                l -> l.onPlaybackStateChanged(Player.STATE_READY));
    }
}

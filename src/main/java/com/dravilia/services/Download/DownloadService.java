/*
 * Downloads a list of URLs into app-private storage as a foreground service, running up to
 * Constants.MAX_PARALLEL_THREADS transfers at once in batches. onStartCommand reads the URL list
 * and paths from the intent, posts the ongoing notification and starts the first batch. Each
 * transfer runs on its own single-thread executor, and its result is handled on the main thread,
 * where finishing a batch starts the next. Byte counters shared under the service's lock feed a
 * runnable that updates the static listener and the notification's progress bar. A cancel button
 * in the notification broadcasts to DownloadCancelReceiver, which sets the static cancelled flag
 * before calling back into the service to stop workers and delete the output directory.
 */
package com.dravilia.services.Download;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dravilia.R;
import com.dravilia.app.videoPage.DownloadCancelListener;
import com.dravilia.app.videoPage.VideoDownloadListener;
import com.dravilia.constants.Constants;
import com.dravilia.utils.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadService extends Service implements DownloadCancelListener {


    /**
     * Starts true so an already existing output directory counts as ready; it becomes false only
     * when mkdirs fails.
     */
    private boolean isDirCreated = true;

    private ArrayList<String> urls;
    /**
     * sequenceDir is a path prefix: URL i (i >= 1) is written to sequenceDir + (i - 1) + ".ts",
     * while URL 0 goes to PLAYLIST_DIR.
     */
    String sequenceDir, contentUrl;
    private  NotificationManager notificationManager;
    private  NotificationCompat.Builder mBuilder;
    private RemoteViews notificationLayout;

    /**
     * Counts transfers that finished successfully; changed only in the main-thread result handler,
     * so it needs no lock.
     */
    private int downloadCount = 0;
    DownloadCancelReceiver receiver;
    private final static int NOTIFICATION_ID = 1001;
    private final static String CHANNEL_ID = "draviliaChannel";
    private final static String CHANNEL_NAME = "draviliaChannelName";
    /**
     * Static output directory, removed with its contents on cancel.
     */
    private  static File file;
    private Handler handler;
    private Runnable runnable;
    /**
     * Sum of the content lengths of every transfer started so far, and bytes read across all
     * transfers; worker threads write both under the service's lock and the progress runnable
     * reads them.
     */
    private int totalFileSize = 0;
    private long downloadedFileSize = 0;

    /**
     * Set true in onDestroy and never reset in this class.
     */
    public static Boolean serviceStopped = false;
    /**
     * Last percentage shown; progress is only pushed when the new value is higher.
     */
    private double prvProgress = 0;
    /**
     * disProgress accumulates the progress value at each batch boundary; progress is the latest
     * raw percentage computed by the runnable.
     */
    int disProgress = 0;
    int progress = 0;
    /**
     * One executor per started URL, so onDestroy and onCancelDownload can interrupt all workers.
     */
    private List<ExecutorService> serviceList;
    /**
     * Holds the message of the latest failure; the result handler shows it once.
     */
    String exceptionMessage = "";
    boolean shownExceptionMessage = false;
    private String title;

    /**
     * Static and shared; each callback on it is null-checked first.
     */
    public static VideoDownloadListener  listener;

    String downloadingVideoId;
    String courseTree;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    /**
     * Runs on the main thread, so the Handler created below posts there. Returns START_NOT_STICKY,
     * so a killed service is not restarted with a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String playlistDir;
        try{
       urls = intent.getStringArrayListExtra("URLS");
        playlistDir = intent.getStringExtra("PLAYLIST_DIR");
        sequenceDir = intent.getStringExtra("SEQUENCE_DIR");

        contentUrl = intent.getStringExtra("CONTENT_URL");

        title = intent.getStringExtra("TITTLE");

            downloadingVideoId = intent.getStringExtra("DOWNLOADING_VIDEO_ID");

            courseTree = intent.getStringExtra("COURSE_TREE");
            // A missing URLS extra throws here and is reported by the catch below as a failed
            // download.
            serviceList = new ArrayList<>(urls.size());
        showForegroundNotification( contentUrl,downloadingVideoId);

            // Register this instance as the cancel target and clear a flag left by an earlier run
            // before any worker starts; a stale true flag would make download skip every URL.
            DownloadCancelReceiver.downloadCancelListener = this;
            DownloadCancelReceiver.isCancelled=false;
           handler = new Handler();

            // Posted by workers once per chunk read; it turns the shared byte counters into a
            // percentage for the listener and notification.
            runnable = ()->{
                try {
                    // After a cancel no progress is shown; when the layout exists, queued copies
                    // of this runnable are also removed.
                    if(DownloadCancelReceiver.isCancelled){
                        if(notificationLayout != null)
                        handler.removeCallbacks(runnable);
                        return;
                    }
                    // For example, 512000 of 2048000 bytes gives 25. A zero totalFileSize throws
                    // here and lands in the catch below.
                    progress = (int) ((downloadedFileSize * 100)  / totalFileSize);
                    // Integer division: with 10 URLs and a limit of 2 the divisor is 10 / 2 = 5,
                    // so disProgress 40 plus progress 10 shows 10%.
                    int displayProgress = (disProgress+(progress)) / (urls.size() / Math.min(urls.size() , Constants.MAX_PARALLEL_THREADS));

                    // Only rising values below 100 are pushed; completion is reported through
                    // onDownLoadComplete, so the bar never reads 100 here.
                    if(displayProgress > prvProgress && displayProgress < 100){
                        prvProgress = displayProgress;
                        if (listener != null)
                            listener.onProgressChanged
                                    (0 ,displayProgress,downloadingVideoId,courseTree);
                        if(notificationLayout != null) {
                            notificationLayout.setTextViewText(R.id.notification_title, "Downloading" + " " +
                                    "(" + displayProgress + "%" + ")" + " of " + title);

                            notificationLayout.setProgressBar(R.id.progressIndicator, 100, displayProgress, false);
                            // Reusing NOTIFICATION_ID replaces the foreground notification rather
                            // than adding another.
                            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                        }

                    }
                }catch (Exception e){
                    Log.e("Error runnable ",e.toString());
                    e.printStackTrace();
                }

            };

        // Output directory under app-private storage: files/offline/<contentUrl>.
        file = new File(getFilesDir().getAbsolutePath() + File.separator + "offline" + File.separator +
                contentUrl);
        if(!file.exists()){
            isDirCreated = false;
            isDirCreated = file.mkdirs();
        }

        if(isDirCreated == true){

                // Starts the first batch; later batches are started from the result handler in
                // download.
                for (int i = 0; i<Math.min(urls.size() , Constants.MAX_PARALLEL_THREADS); i++) {

                    if(i == 0) {
                        // URL 0 is saved at PLAYLIST_DIR; URL i >= 1 at sequenceDir + (i - 1) +
                        // ".ts", so URL 3 becomes sequenceDir + "2.ts".
                        download(urls.get(i), i, playlistDir,urls);
                    }
                    else {
                        download(urls.get(i), i, sequenceDir + (i - 1) + ".ts",urls);
                    }

                }
        }else {
            Toast.makeText(getApplicationContext(), "Directory is not created", Toast.LENGTH_SHORT).show();
            stopSelf();
        }
        }catch (Exception e){
            e.printStackTrace();
            // No failure is reported when the exception came after a user cancel.
            if(!DownloadCancelReceiver.isCancelled) {
                if (listener != null)
            listener.onDownLoadFailed(0, contentUrl,downloadingVideoId,courseTree);
        stopSelf();
            }

            }
        return START_NOT_STICKY;
    }

    /**
     * Schedules one URL's transfer on a new executor and returns at once; called from
     * onStartCommand and, for later batches, from the main-thread result handler.
     */
    private void download(String url, int index, final String filePath, ArrayList<String> list) {

        try {

            // Atomic flags carry the worker's outcome to the main-thread handler that reads them.
            AtomicBoolean succeeded = new AtomicBoolean(false);
            AtomicBoolean failed = new AtomicBoolean(false);

            ExecutorService executorService  = Executors.newSingleThreadExecutor();

            // Added before the cancel and network checks, so every executor created here is shut
            // down in onDestroy.
            serviceList.add(executorService);
if(!DownloadCancelReceiver.isCancelled) {
    if (NetworkUtils.isNetworkAvailable(DownloadService.this)) {
        executorService.execute(() -> {
            try {
                URL downloadUrl = new URL(url);

                HttpURLConnection httpConnection = (HttpURLConnection) downloadUrl.openConnection();
                // Asks for an unencoded body so the content length matches the bytes counted
                // below.
                httpConnection.setRequestProperty("Accept-Encoding", "identity");
                httpConnection.connect();
                System.out.println("progress: " + httpConnection.getContentLength() + "  " + index);
                // Several workers add to the shared totals, so updates lock on the service, the
                // same monitor used for downloadedFileSize.
                synchronized (DownloadService.this) {
                    totalFileSize += httpConnection.getContentLength();
                }

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(httpConnection.getInputStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(filePath);

                byte[] data = new byte[1024];

                int count;
                while ((count = input.read(data)) != -1) {
                    synchronized (DownloadService.this) {
                        downloadedFileSize = downloadedFileSize + count;
                    }

                    // writing data to file
                    output.write(data, 0, count);

                    // Progress is computed on the main thread from the shared counters, one post
                    // per chunk of up to 1024 bytes.
                    handler.post(runnable);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                succeeded.set(true);
            } catch (Exception e) {
                e.printStackTrace();
                // After a cancel, exceptions from the worker are not counted as failures.
                if(!DownloadCancelReceiver.isCancelled) {
                    failed.set(true);
                    exceptionMessage = e.getMessage();

                }
            }
            // handle the result on the main thread; after a cancel, nothing more is counted or reported
            new Handler(Looper.getMainLooper()).post(() -> {
                if (DownloadCancelReceiver.isCancelled)
                    return;

                if (failed.get()) {
                    // Only the first failure shows a toast, clears the listener's downloading state
                    // and reports the failed download. Every failing worker still stops the service.
                    if (!shownExceptionMessage) {
                        if (!NetworkUtils.isNetworkAvailable(DownloadService.this)) {
                            Toast.makeText(getApplicationContext(), "No Active internet connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), exceptionMessage, Toast.LENGTH_LONG).show();

                        }
                        shownExceptionMessage = true;
                        if(listener!= null) {
                            listener.clearDownloading();
                            listener.onDownLoadFailed(0, contentUrl, downloadingVideoId, courseTree);
                        }

                    }
                    stopSelf();
                    executorService.shutdownNow();
                } else {
                    if (succeeded.get()) {
                        downloadCount++;
                    }

                    // list.size() is the full URL count, so completion needs every transfer to
                    // succeed.
                    if (downloadCount == list.size()) {
                        Toast.makeText(getApplicationContext(), "Download Completed", Toast.LENGTH_SHORT).show();
                        stopSelf();
                        if (listener != null)
                            listener.onDownLoadComplete(0, contentUrl,downloadingVideoId,courseTree);
                    } else if (downloadCount % Constants.MAX_PARALLEL_THREADS == 0) {
                        // A batch of MAX_PARALLEL_THREADS successes has ended: fold its progress
                        // into disProgress and start the next batch from index downloadCount.
                        disProgress = disProgress + progress;
                        // With 7 URLs and a limit of 3: after 3 successes, 3 + 3 is not above 7,
                        // so URLs 3 to 5 start; after 6, 6 + 3 > 7, so only URL 6 starts; at 7 the
                        // download completes.
                        if (downloadCount + Constants.MAX_PARALLEL_THREADS > list.size()) {

                            for (int i = downloadCount; i < list.size(); i++) {
                                // Drops this finished worker's executor from the list; repeating
                                // it on later iterations changes nothing.
                                serviceList.remove(executorService);
                                executorService.shutdownNow();
                                download(urls.get(i), i, sequenceDir + (i - 1) + ".ts", list);
                            }
                        } else {
                            for (int i = downloadCount; i < downloadCount + Constants.MAX_PARALLEL_THREADS; i++) {
                                serviceList.remove(executorService);
                                executorService.shutdownNow();
                                download(urls.get(i), i, sequenceDir + (i - 1) + ".ts", list);
                            }
                        }
                    }
                }

            });
        });
    }
    else{

        // Without a network no task is queued; stopping the service shuts down the executors
        // created so far.
        Toast.makeText(getApplicationContext(), "No Active internet connection", Toast.LENGTH_SHORT).show();

        stopSelf();
    }

}
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            stopSelf();
        }


    }


    @Override
    public void onDestroy() {
        // Interrupts every running transfer before the service is marked stopped.
        for (ExecutorService service : serviceList) {
            service.shutdownNow();
        }
        super.onDestroy();
        serviceStopped = true;
    }


    //       Show a notification while this service is running.

    private void showForegroundNotification(String contentUrl, String downloadingVideoId) {

        // Define the notification receiver

        receiver = new DownloadCancelReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        // Explicit intent to the nested receiver; the extras tell the listener which download was
        // cancelled.
        Intent intent = new Intent(this, DownloadCancelReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("contentUrl",contentUrl);
        intent.putExtra("downloadingVideoId",downloadingVideoId);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23; FLAG_UPDATE_CURRENT with request code 0 keeps one
        // pending intent whose extras are replaced on each start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }
        else{
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );

        }
       notificationLayout = new RemoteViews(this.getPackageName(), R.layout.notification_layout);
        // Indeterminate until the runnable sets the first percentage.
        notificationLayout.setProgressBar(R.id.progressIndicator, 100, 0, true);

        notificationLayout.setTextViewText(R.id.notification_title,"Downloading");

        // Tapping cancel sends the broadcast to DownloadCancelReceiver.
        notificationLayout.setOnClickPendingIntent(R.id.cancel,pendingIntent);

        // Ongoing and alerting only once, so the frequent notify calls from the runnable update
        // silently.
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setTicker(getString(R.string.app_name))
                .setAutoCancel(false)

                .setOngoing(true)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setWhen(0)
          .setSmallIcon(R.drawable.ic_launcher_background)
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout)
                .setCustomBigContentView(notificationLayout);

        notificationManager = (NotificationManager) this.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);


        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.

            notificationManager.createNotificationChannel(channel);
        }
        // Promotes the service to the foreground under the same ID the runnable later updates.
        startForeground(NOTIFICATION_ID, mBuilder.build());

    }


    @Override
    public void onCancelDownload() {

        // Called from the receiver after isCancelled is set, so the posted runnable only removes
        // queued progress updates.
        handler.post(runnable);
        // shutdownNow interrupts workers; their result handlers then see isCancelled and return
        // without reporting.
        for (ExecutorService service: serviceList) {
            service.shutdownNow();
        }
        Thread.currentThread().isInterrupted();

        serviceList.clear();
        if (file != null) {
            // Removes the partial output directory and every file in it.
            deleteDirectory(file);
        }
        stopSelf();
    }

    /**
     * Depth-first: listFiles returns null for a plain file, ending recursion; the result reflects
     * only deleting the top entry.
     */
    public static boolean deleteDirectory(File directoryToBeDeleted) {
        File[] allContents = directoryToBeDeleted.listFiles();
        if (allContents != null) {
            for (File file : allContents) {
                deleteDirectory(file);
            }
        }
        return directoryToBeDeleted.delete();
    }



    /**
     * Receives the notification's cancel broadcast and reaches the running service through static
     * fields.
     */
    public static class DownloadCancelReceiver extends BroadcastReceiver {
        public static boolean isCancelled = false;

        public static DownloadCancelListener downloadCancelListener;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Set before the callback so workers and already posted handlers see the cancel.
            isCancelled=true;
            if (downloadCancelListener != null)
                downloadCancelListener.onCancelDownload();
            if(listener != null){

                String contentUrl = intent.getStringExtra("contentUrl");
                String downloadingVideoId = intent.getStringExtra("downloadingVideoId");
                listener.onDLoadCanceled(contentUrl,downloadingVideoId);
            }

        }
    }
}

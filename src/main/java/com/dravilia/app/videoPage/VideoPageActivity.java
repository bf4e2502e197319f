/*
 * Plays a course's videos with ExoPlayer and manages their offline downloads for this screen.
 * onCreate wires the controls, clears leftover download rows when no DownloadService is running,
 * and asks the presenter for the videos. getVideosSuccess merges each item's offline status from
 * DBHandler and picks the first playable item; setUpVideoPlayer then either streams it over HLS
 * or, for a finished download, asks for a key and plays the local files. A download goes from
 * getOfflineVideoStatusSuccess into DBHandler's queue and on to DownloadService or a WorkManager
 * job. Progress, completion, failure and cancel callbacks update the list items and, for the
 * selected video only, the header buttons.
 */
package com.dravilia.app.videoPage;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;
import com.dravilia.R;
import com.dravilia.app.bookmarks.BookmarkListener;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.exams.ExamTestActivity;
import com.dravilia.app.home.RecentVideoListener;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.constants.Constants;
import com.dravilia.databinding.ActivityVideoPageBinding;
import com.dravilia.helper.AES;
import com.dravilia.helper.AESHelper;
import com.dravilia.helper.BackupWorker;
import com.dravilia.helper.DBHandler;
import com.dravilia.helper.TrackSelectionDialog;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.DownloadingVideo;
import com.dravilia.models.model.OfflineVideo;
import com.dravilia.models.model.RecommendedLiveVideos;
import com.dravilia.models.response.OfflineStats;
import com.dravilia.models.response.VideoStatsData;
import com.dravilia.services.Download.DownloadService;
import com.dravilia.utils.DialogUtils;
import com.dravilia.utils.PreferenceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Serves as the presenter's view, as the mistake callback handed to ReportMistakeFragment, as
 * DownloadService's static listener and as the speed spinner's selection listener, so most of its
 * public methods are entered from those collaborators rather than from this class.
 */
public class VideoPageActivity extends BaseActivity implements IVideoPageView, SendMistakeListener, DownloadListener, AdapterView.OnItemSelectedListener, VideoDownloadListener {

    private ActivityVideoPageBinding binding;
    private VideoPagePresenter presenter;
    private VideoPageAdapter adapter;

    private EncryptedPreferences preferences;

    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;

    private BottomSheetDialog bottomSheetDialog;
    private FragmentManager fragmentManager;

    /**
     * Backing list handed to VideoPageAdapter in setUpVideoList; getVideosSuccess clears and
     * refills it in place rather than replacing it, so the instance given to the adapter is the
     * one this class keeps editing.
     */
    private final List<RecommendedLiveVideos> recommendedLiveVideos = new ArrayList<>();
    /**
     * Index of the item shown in the header. It starts at 0 and is updated only at the end of
     * setUpVideoPlayer; the quiz, note, bookmark and download buttons and the player listener all
     * read it.
     */
    private int currentVideoPosition = 0;

    private String courseTree, recommendedVideoCourseTree;
    /**
     * Resume point in seconds from the intent; setUpVideoPlayer converts it with
     * TimeUnit.SECONDS.toMillis, and it is applied only when getVideosSuccess starts the first
     * video with a positive value.
     */
    private long watchedDuration = 0;
    /**
     * Id of the playing item. Download callbacks compare incoming video ids with it to decide
     * whether the header's download controls must change as well as the list row.
     */
    private String selectedVideoId = "";

    /**
     * mobileTimer moves the mobile-number overlay every 15 seconds; sqLiteTimer writes the
     * playback position every 30 seconds. Both are cancelled in onDestroy.
     */
    private Timer mobileTimer, sqLiteTimer;

    private DBHandler dbHandler;
    private String mobileNumber;
    private String noteId;
    private String pdfName;
    /**
     * When null, getVideosSuccess plays the first item with an encrypted URL; otherwise it looks
     * only for the playable item whose id equals this value.
     */
    private String resumedVideoId = "";
    /**
     * Starts as the selected video's id and is overwritten by startDownload with the id of the
     * download it launches.
     */
    private String downLoadingVideoId = "";
    /**
     * Blocks a second track dialog while one is open; the dismiss callback passed to
     * TrackSelectionDialog sets it back to false.
     */
    private boolean isShowingTrackSelectionDialog = false;
    private Button track;

    private ExoPlayer exoPlayer;
    private String userAgent;

    private ImageView fullscreenButton;
    private boolean fullscreen = false;
    private LinearLayout.LayoutParams params;

    /**
     * The strings carry Java's float suffix, which Float.parseFloat accepts, so onItemSelected
     * turns "1.5f" into 1.5. The spinner's position indexes this array.
     */
    private final String[] speed = {"1.0f", "1.5f", "2.0f"};
    private Spinner speedSpinner;

    /**
     * Download status of the current video read from DBHandler. The code treats 1 as in progress
     * and 2 as finished; any other value means not downloaded.
     */
    int downLoadedSts = 0;

    /**
     * Collects positions, as strings, of videos queued while another download is already running.
     */
    private ArrayList<String> downloads;

    /**
     * Content URL of the last download started by startDownload or removed by deleteDownLoad;
     * onDownLoadFailed builds the directory it deletes from this field.
     */
    String contentUrl;
    private String courseId;
    private String courseName;

    /**
     * Uses hh with the a marker, a 12-hour clock plus AM or PM, for the timestamp sent with each
     * playback report.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());

    /**
     * Static hooks that are called only when non-null: the recent-video one from onDestroy and the
     * bookmark one from bookmarkedSuccess.
     */
    public static RecentVideoListener recentVideoListener;
    public static BookmarkListener bookmarkListener;

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request made by
     * requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so these window calls come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        track = findViewById(R.id.track);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        speedSpinner = findViewById(R.id.speedSpinner);

        // The presenter is built with this activity as context and then given it again as the view
        // that receives the Success callbacks below.
        presenter = new VideoPagePresenter(this);
        presenter.setView(this);

        preferences = PreferenceUtils.getInstance().getPreference(this);

        fragmentManager = getSupportFragmentManager();
        courseTree = getIntent().getStringExtra("courseTree");
        recommendedVideoCourseTree = getIntent().getStringExtra("recommendedVideoCourseTree");
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        watchedDuration = getIntent().getLongExtra("watchedDuration", 0);
        selectedVideoId = getIntent().getStringExtra("selectedVideoId");
        resumedVideoId = getIntent().getStringExtra("resumedVideoId");
        // The selected id doubles as the download id until startDownload replaces it.
        downLoadingVideoId = selectedVideoId;

        dbHandler = new DBHandler(this);

        binding.bookmark.setOnClickListener(view -> showBottomSheetDialog());

        // Acts only when the current item is playable, meaning its encrypted URL is non-null. An
        // empty list or a locked item makes the tap do nothing.
        binding.showQuiz.setOnClickListener(view -> {
            if (!recommendedLiveVideos.isEmpty() &&
                    recommendedLiveVideos.get(currentVideoPosition).getEncryptedURL() != null) {
                if (recommendedLiveVideos.get(currentVideoPosition).getQuiz() != null &&
                        recommendedLiveVideos.get(currentVideoPosition).getQuiz().getId() != null) {
                    presenter.getQuizDetails(recommendedLiveVideos.get(currentVideoPosition).getQuiz().getId());
                } else {
                    Toast.makeText(this, "There is not quiz available for this video", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.videoNote.setOnClickListener(view -> {
            if (!recommendedLiveVideos.isEmpty() &&
                    recommendedLiveVideos.get(currentVideoPosition).getEncryptedURL() != null) {

                // A null notes id is treated as no note; otherwise the note text is shown in the
                // overlay that onBackPressed and closeNote hide.
                if (recommendedLiveVideos.get(currentVideoPosition).getNotesId() == null) {
                    Toast.makeText(this, "There is not note available for this video", Toast.LENGTH_SHORT).show();
                } else {
                    binding.note.setText(recommendedLiveVideos.get(currentVideoPosition).getNotes());
                    binding.noteLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // noteId and pdfName go into fields so that onRequestPermissionsResult can retry the same
        // download after the user grants storage access.
        binding.noteDownload.setOnClickListener(v -> {
            noteId = recommendedLiveVideos.get(currentVideoPosition).getNotesId();
            pdfName = recommendedLiveVideos.get(currentVideoPosition).getTitle();
            if (checkPermission())
                presenter.downloadVideoNote(noteId, pdfName);
            else requestPermission();
        });

        binding.closeNote.setOnClickListener(v -> binding.noteLayout.setVisibility(View.GONE));

        binding.share.setOnClickListener(view -> presenter.shareSubTopic());

        binding.download.setOnClickListener(v -> {
            showDownloadDialog(currentVideoPosition);
        });

        binding.downloadComplete.setOnClickListener(v -> {
            showDownloadDeleteDialog(currentVideoPosition);
        });

        // The progress indicator doubles as a cancel button for the current item's download,
        // identified by its content URL and id.
        binding.pbVideoDownload.setOnClickListener(v -> cancelDownload(recommendedLiveVideos.get(currentVideoPosition).getContentURL(), recommendedLiveVideos.get(currentVideoPosition).getId()));

        binding.delete.setOnClickListener(view -> removeDownload(currentVideoPosition));

        // All three download controls start hidden; setUpVideoPlayer shows the one that fits the
        // chosen video's status.
        binding.download.setVisibility(View.GONE);
        binding.downloadComplete.setVisibility(View.GONE);
        binding.pbVideoDownload.setVisibility(View.GONE);

        videoPageRoot = binding.videoPageRoot;

        // Stores this activity in DownloadService's static listener field, the route by which the
        // download callbacks further down reach this screen.
        DownloadService.listener = VideoPageActivity.this;
        // Adaptive selection lets the player switch between HLS variants; TrackSelectionDialog
        // later lists and changes the tracks of this same player.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                this,
                new AdaptiveTrackSelection.Factory());

        exoPlayer = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        // The user agent is shared by the streaming data source in setUpVideoPlayer and the local
        // one in getOfflineKeySuccess.
        userAgent = Util.getUserAgent(this,
                getString(R.string.app_name));

        // The same LayoutParams object is kept and edited by the fullscreen toggle, which switches
        // its height between 200 dp and MATCH_PARENT.
        params = (LinearLayout.LayoutParams) binding.videoLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        downloads = new ArrayList<>();

        // With no download service running, queue and offline rows left from an interrupted
        // session are cleared before the list is built; with it running they are kept so the
        // active download keeps showing. clearDownloading starts its own executor, so its deletes
        // are not awaited before getVideos is called.
        if(!isServiceRunning()){
            ExecutorService deleteOfflineVideoExecutor = Executors.newSingleThreadExecutor();
            deleteOfflineVideoExecutor.execute(() -> {
                try {
                    clearDownloading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Setting up the adapter, spinner and request touches views, so this part is
                // posted back to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    setUpVideoList();

                    setUpSpeedSpinner();

                    presenter.getVideos(courseTree, courseId);
                    deleteOfflineVideoExecutor.shutdown();
                });
            });
        }else {
            setUpVideoList();

            setUpSpeedSpinner();

            presenter.getVideos(courseTree, courseId);
        }
    }

    @Override
    public void onBackPressed() {
        // An open note overlay takes the back press first; only when it is hidden does the
        // activity close.
        if (binding.noteLayout.getVisibility() == View.VISIBLE)
            binding.noteLayout.setVisibility(View.GONE);
        else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The adapter lists the speed strings in order, so the position onItemSelected receives is
     * also the index into speed.
     */
    private void setUpSpeedSpinner() {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(
                        this, android.R.layout.simple_spinner_item, speed);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        speedSpinner.setAdapter(adapter);
        speedSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Builds a new sheet on each tap and stores it in the field so bookmarkedSuccess can close it
     * when the presenter reports success.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bookmark_layout);

        LinearLayout capsule = bottomSheetDialog.findViewById(R.id.capsule);
        LinearLayout mustWatch = bottomSheetDialog.findViewById(R.id.mustWatch);
        LinearLayout watchLater = bottomSheetDialog.findViewById(R.id.watchLater);

        TextView tv_capsule = bottomSheetDialog.findViewById(R.id.tv_capsule);
        TextView tv_mustWatch = bottomSheetDialog.findViewById(R.id.tv_mustWatch);
        TextView tv_watchLater = bottomSheetDialog.findViewById(R.id.tv_watchLater);

        // requireNonNull makes a layout missing any of these views fail at once with a
        // NullPointerException.
        Objects.requireNonNull(tv_capsule).setSelected(true);
        Objects.requireNonNull(tv_mustWatch).setSelected(true);
        Objects.requireNonNull(tv_watchLater).setSelected(true);

        // Each row sends its category name with the course tree, course id and current video id;
        // the video is read at tap time, so switching videos while the sheet is open changes what
        // is bookmarked.
        Objects.requireNonNull(capsule).setOnClickListener(view -> presenter.bookmark("Capsule", courseTree, courseId, recommendedLiveVideos.get(currentVideoPosition).getId()));

        Objects.requireNonNull(mustWatch).setOnClickListener(view -> presenter.bookmark("MustWatch", courseTree, courseId, recommendedLiveVideos.get(currentVideoPosition).getId()));

        Objects.requireNonNull(watchLater).setOnClickListener(view -> presenter.bookmark("WatchLater", courseTree, courseId, recommendedLiveVideos.get(currentVideoPosition).getId()));

        bottomSheetDialog.show();
    }

    /**
     * downloadProgressVideoId holds the id last reported by onProgressChanged. A different id
     * means the video is only queued, so its queue row is dropped and its view reset without
     * starting the next download. A matching id means it is the running download, so a broadcast
     * goes to the service's cancel receiver. Before any progress arrives the field is empty, so
     * every cancel takes the queued branch.
     */
    private void cancelDownload(String contentUrl, String downloadingVideoId) {

        if (!downloadProgressVideoId.trim().equals(downloadingVideoId.trim())) {
            dbHandler.deleteVideoFromDownloadQueue(contentUrl);
            setupDownloadCancelView(contentUrl, downloadingVideoId, false);
        } else {
            Intent intent = new Intent(this, DownloadService.DownloadCancelReceiver.class);
            intent.putExtra("contentUrl", contentUrl);
            intent.putExtra("downloadingVideoId", downloadingVideoId);
            sendBroadcast(intent);
        }
    }

    /**
     * The adapter's callbacks route row actions to the same methods the header buttons use;
     * playVideo ignores a tap on the item already playing so it is not restarted.
     */
    private void setUpVideoList() {
        adapter = new VideoPageAdapter(this, recommendedLiveVideos, new VideoPageAdapter.OnClickListener() {
            @Override
            public void playVideo(int position) {
                if (position != currentVideoPosition)
                    setUpVideoPlayer(position, false, false);
            }

            @Override
            public void reportAMistakeVideo(int position) {
                showMistakeDialog(position);
            }

            @Override
            public void downloadVideo(int position) {
                showDownloadDialog(position);
            }

            @Override
            public void removeDownload(int position) {
                VideoPageActivity.this.removeDownload(position);
            }

            @Override
            public void cancelVideoDownload(String contentUrl, String downloadingVideoId) {
                cancelDownload(contentUrl, downloadingVideoId);
            }

            @Override
            public void deleteDownload(int position) {
                showDownloadDeleteDialog(position);
            }
        });

        // SNAP_TO_START scrolls the target row to the top of the list rather than just into view.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Only the write-storage permission is checked, and it gates the note download alone.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private void showMistakeDialog(int position) {
        ReportMistakeFragment.newInstance(recommendedLiveVideos.get(position).getTitle(), recommendedLiveVideos.get(position).getId(), this)
                .show(fragmentManager, "fragment_report_mistake");
    }

    /**
     * Counts offline rows off the main thread, then hands the item's offline size and that count
     * to the presenter, which answers in getOfflineVideoStatusSuccess with the same position. The
     * one-element array lets the lambda write the count; if the query throws, the count stays 0.
     */
    private void showDownloadDialog(int position) {
        ExecutorService dbCountRecordExecutor = Executors.newSingleThreadExecutor();
        int[] offlineVideoCount = {0};
        dbCountRecordExecutor.execute(() -> {
            try {
                offlineVideoCount[0] = dbHandler.getOfflineVideoStsCount();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                presenter.getOfflineVideoStatus(recommendedLiveVideos.get(position).getOfflineSize(), offlineVideoCount[0], position);
                dbCountRecordExecutor.shutdown();
            });
        });
    }

    /**
     * Only the item's downloaded flag and the header buttons change here; deleteDownLoad is the
     * path that removes files and the database row.
     */
    private void removeDownload(int position) {
        DialogUtils.showConfirm(this, "Do you really want to delete?", isClicked -> {
            if (isClicked) {
                recommendedLiveVideos.get(position).setDownloaded(false);
                adapter.notifyItemChanged(position);
                if (currentVideoPosition == position) {
                    binding.download.setVisibility(View.VISIBLE);
                    binding.delete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDownloadDeleteDialog(int position) {
        DialogUtils.showConfirm(this, "Do you want to delete download?", isClicked -> {
            if (isClicked)
                deleteDownLoad(position);
        });
    }

    /**
     * A download lives in filesDir/offline/<contentUrl>, for example files/offline/abc for content
     * URL abc. If the directory is missing, the row and UI are still reset; if it exists but
     * cannot be deleted, nothing is reset and a retry toast is shown. The contentUrl field is
     * overwritten along the way.
     */
    private void deleteDownLoad(int position) {

        String output_dir = this.getFilesDir().getAbsolutePath() + File.separator + "offline";

        contentUrl = recommendedLiveVideos.get(position).getContentURL();

        String dir_path = output_dir + File.separator + contentUrl;
        File dir_file = new File(dir_path);

        if (dir_file.exists()) {
            if (deleteDirectory(dir_file)) {
                dbHandler.deleteOfflineVideo(contentUrl);
                binding.download.setVisibility(View.VISIBLE);
                binding.downloadComplete.setVisibility(View.GONE);
                binding.pbVideoDownload.setVisibility(View.GONE);
                recommendedLiveVideos.get(position).setDownloaded(false);
                recommendedLiveVideos.get(position).setInProgress(false);
                adapter.notifyItemChanged(position);
            } else {
                Toast.makeText(this, "Something went wrong..Please retry", Toast.LENGTH_SHORT).show();
            }
        } else {
            dbHandler.deleteOfflineVideo(contentUrl);
            binding.download.setVisibility(View.VISIBLE);
            binding.downloadComplete.setVisibility(View.GONE);
            binding.pbVideoDownload.setVisibility(View.GONE);
            recommendedLiveVideos.get(position).setDownloaded(false);
            recommendedLiveVideos.get(position).setInProgress(false);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Shows the quiz name, formatted time limit and question count; Start closes the sheet and
     * asks the presenter for the quiz status with isResumed false, after which startQuiz opens the
     * exam.
     */
    private void showQuizConfirmation(QuizExamResponse response) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.quiz_confirmation_layout);

        ImageView closeButton = bottomSheetDialog.findViewById(R.id.closeButton);
        ImageView quizImage = bottomSheetDialog.findViewById(R.id.imageView);

        TextView quizName = bottomSheetDialog.findViewById(R.id.title);
        AppCompatButton start = bottomSheetDialog.findViewById(R.id.start);
        TextView questionCount = bottomSheetDialog.findViewById(R.id.questionCount);
        TextView minutes = bottomSheetDialog.findViewById(R.id.minutes);


        Objects.requireNonNull(quizName).setText(response.getName());
        Objects.requireNonNull(minutes).setText(getDuration(response.getTime()));
        // The count shown is the size of the questions list, so a null list would throw here.
        Objects.requireNonNull(questionCount).setText(String.valueOf(response.getQuestions().size()));

        String imagePath = response.getImage();
        String[] parts = imagePath.split("/");
        String imageName = parts[parts.length - 1];

            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/quiz/" + imageName))
                    .into(Objects.requireNonNull(quizImage));

        Objects.requireNonNull(closeButton).setOnClickListener(v -> bottomSheetDialog.cancel());

        Objects.requireNonNull(start).setOnClickListener(v -> {
            bottomSheetDialog.cancel();
            presenter.getQuizStatus(response.getId(), courseId, response, false);
        });

        bottomSheetDialog.show();
    }

    /**
     * Formats a count of seconds as HH:MM:SS, or MM:SS below one hour. For 3725 the hours are 1,
     * minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, giving 01:02:05; 125 gives 02:05. Whole
     * days are subtracted from the hours, so 90000 seconds gives 01:00:00.
     */
    public static String getDuration(long duration) {
        int day = (int) TimeUnit.SECONDS.toDays(duration);

        long hours = TimeUnit.SECONDS.toHours(duration) - (day * 24);
        long minute = TimeUnit.SECONDS.toMinutes(duration) - ((TimeUnit.SECONDS.toHours(duration)) * 60);
        long second = TimeUnit.SECONDS.toSeconds(duration) - (TimeUnit.SECONDS.toMinutes(duration) * 60);

        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minute, second);

        } else return String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
    }

    @Override
    public void getVideosSuccess(List<RecommendedLiveVideos> recommendedLiveVideos, String mobileNumber) {

        // Tabs are added only while the layout has none, so a repeated callback does not duplicate
        // them; the Overview tab is disabled through its view in the tab strip, the layout's first
        // child.
        if (binding.tabLayout.getTabCount() == 0) {

            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Overview"));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Classes (" + recommendedLiveVideos.size() + ")"));
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));

            ViewGroup tabStrip = (ViewGroup) binding.tabLayout.getChildAt(0);
            tabStrip.getChildAt(0).setEnabled(false);
        }

        this.recommendedLiveVideos.clear();

        // Copies the stored download status onto matching items, matched by trimmed content URL:
        // status 1 marks an item in progress, 2 marks it downloaded, and other values leave the
        // flags as received. The nested loops compare every stored row with every item.
        List<OfflineVideo> offlineVideos = dbHandler.getOfflineVideoSts();

        for (OfflineVideo offlineVideo : offlineVideos) {
            for (RecommendedLiveVideos modal : recommendedLiveVideos) {
                if (offlineVideo.getContentUrl().trim().equals(modal.getContentURL().trim())) {
                    if (offlineVideo.getDownloadSts() == 1) {
                        modal.setDownloaded(false);
                        modal.setInProgress(true);
                    } else if (offlineVideo.getDownloadSts() == 2) {
                        modal.setDownloaded(true);
                        modal.setInProgress(false);
                    }
                }
            }
        }

        // The merge runs on the incoming list before it is copied in, and the whole data set
        // changes, so the adapter is told about all rows at once.
        this.recommendedLiveVideos.addAll(recommendedLiveVideos);
        adapter.notifyDataSetChanged();
        this.mobileNumber = mobileNumber;

        binding.download.setVisibility(View.GONE);
        binding.downloadComplete.setVisibility(View.GONE);
        binding.pbVideoDownload.setVisibility(View.GONE);

        // Picks the first playable item, or the playable item with the resumed id. For items
        // [locked, locked, playable] and no resumed id the result is 2; a resumed id that matches
        // no playable item leaves -1 and so shows the lock overlay.
        int position = -1;
        if (resumedVideoId == null) {
            for (int i = 0; i < this.recommendedLiveVideos.size(); i++) {
                if (this.recommendedLiveVideos.get(i).getEncryptedURL() != null) {
                    position = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < this.recommendedLiveVideos.size(); i++) {
                if (this.recommendedLiveVideos.get(i).getEncryptedURL() != null && this.recommendedLiveVideos.get(i).getId().equals(resumedVideoId)) {
                    position = i;
                    break;
                }
            }
        }

        // An empty list has nothing to show or play.
        if (recommendedLiveVideos.isEmpty())
            return;

        // Nothing could be played, so the first item is shown with the purchase overlay.
        if (position == -1) {
            binding.currentVideoHeading.setText(recommendedLiveVideos.get(0).getTitle());
            recommendedLiveVideos.get(0).setSelected(true);

            binding.lockLayout.setVisibility(View.VISIBLE);
            adapter.notifyItemChanged(0);
            binding.lockLayout.setOnClickListener(v -> buyCourse(this.courseId, this.courseName));
        } else {
            // Scrolls only when the chosen item is not the first, and seeks only when a positive
            // watched duration came with the intent.
            setUpVideoPlayer(position, position != 0, watchedDuration > 0);
        }
    }

    /**
     * Confirms with the user before opening the payment screen; a negative answer does nothing.
     */
    public void buyCourse(String courseId, String courseName) {
        String title = "Buy " + courseName + " Course";
        String msg = "All videos in this topic are premium!\n Do you want to buy a course plan?";
        DialogUtils.showConfirm(this, title, msg, isClicked -> {
            if (isClicked) {
                loadPaymentActivity(courseId, courseName);
            }
        });
    }

    void loadPaymentActivity(String courseId, String courseName) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        startActivity(intent);
    }

    /**
     * Closes the bookmark sheet if one was opened and tells the static bookmark listener, if any.
     */
    @Override
    public void bookmarkedSuccess() {
        Toast.makeText(this, "Successfully added bookmark", Toast.LENGTH_SHORT).show();

        if (bottomSheetDialog != null)
            bottomSheetDialog.cancel();

        if (bookmarkListener != null)
            bookmarkListener.onBookmarkAdded();
    }

    /**
     * Called by ReportMistakeFragment; the presenter takes the remark first and the video id
     * second, the reverse of this method's order.
     */
    @Override
    public void sendMistake(String videoId, String remark) {
        presenter.sendMistake(remark, videoId);
    }

    @Override
    public void reportedMistakeSuccess() {
        Toast.makeText(this, "Successfully send feedback", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadVideoNoteSuccess() {
        Toast.makeText(this, "Successfully downloaded video note", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the item downloaded by position and, when it is the current video, swaps the download
     * button for the delete button.
     */
    @Override
    public void onDownloadComplete(int position) {
        Toast.makeText(this, "Successfully downloaded", Toast.LENGTH_SHORT).show();
        recommendedLiveVideos.get(position).setDownloaded(true);
        adapter.notifyItemChanged(position);
        if (currentVideoPosition == position) {
            binding.download.setVisibility(View.GONE);
            binding.delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getShareTextSuccess(String shareTitle) {
        // Builds the shared text from the title, the share URL constant, the course id, the course
        // tree and a literal nil segment: with title "T", course id 5 and tree a, it is T +
        // SHARE_URL + 5/a/nil.
        String body = shareTitle + Constants.SHARE_URL + courseId + "/" + courseTree + "/" + "nil";

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @Override
    public void getQuizDetailsSuccess(QuizExamResponse response) {
        showQuizConfirmation(response);
    }

    /**
     * The token is decrypted with Constants.TOKEN and appended to the offline CDN URL to form the
     * key address. The media source reads the local playlist files/offline/<c>/playlist_<c>.m3u8,
     * and ResolvingDataSource passes every request through resolveUri, so local reads stay local
     * while the key request goes to the CDN. Any failure leaves the player without a new source
     * and shows a message.
     */
    @Override
    public void getOfflineKeySuccess(String token, String contentUrl) {
        try {
            String cdnKey = Constants.OFFLINE_CDN_URL + File.separator + AESHelper.decrypt(Constants.TOKEN, token);

            HlsMediaSource hlsMediaSource =
                    new HlsMediaSource.Factory(new ResolvingDataSource.Factory(new DefaultDataSourceFactory(this, userAgent),
                            dataSpec -> {
                                Uri uri = resolveUri(dataSpec.uri, cdnKey);
                                return dataSpec.withUri(uri);
                            })).createMediaSource(MediaItem.fromUri(getFilesDir().getAbsolutePath() + File.separator + "offline" + File.separator + contentUrl + File.separator + "playlist_" + contentUrl + ".m3u8"));

            exoPlayer.setMediaSource(hlsMediaSource);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);

            binding.pvMain.setPlayer(exoPlayer);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to play the downloaded video");
        }
    }

    LinearLayout videoPageRoot;

    // Requests for the encryption key of the local playlist are redirected to the CDN key URL.
    private Uri resolveUri(Uri uri, String cdnKey) {
        String keyPattern = uri.toString();
        // Replacing the whole string with cdnKey swaps the entire URI, not just the enc.key part;
        // any other URI is returned unchanged.
        if (keyPattern.contains("enc.key")) {
            keyPattern = uri.toString().replace(keyPattern, cdnKey);
        }
        return Uri.parse(keyPattern);
    }

    /**
     * Items without an encrypted URL return at once, so locked videos never start. Each call
     * replaces the track and fullscreen click listeners and resets the download controls before
     * choosing new ones.
     */
    private void setUpVideoPlayer(int position, boolean smoothScroll, boolean seekToWatchedDuration) {
        if (recommendedLiveVideos.get(position).getEncryptedURL() == null)
            return;
        binding.pvMain.setVisibility(View.VISIBLE);
        // The URL key is set on the AES helper before the URL is decrypted with AESHelper just
        // below.
        AES.setKey(Constants.VIMEO_URL_ENCRYPTION_KEY);
        try {

            binding.download.setVisibility(View.GONE);
            binding.downloadComplete.setVisibility(View.GONE);
            binding.pbVideoDownload.setVisibility(View.GONE);

            selectedVideoId = recommendedLiveVideos.get(position).getId();

            // Any crypto failure jumps to the catch at the end, after the download controls have
            // already been hidden and before the selection moves.
            String videoUrl = AESHelper.decrypt(Constants.VIMEO_URL_ENCRYPTION_KEY, recommendedLiveVideos.get(position).getEncryptedURL());

            track.setOnClickListener(view -> {
                if (!isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(exoPlayer)) {
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog = TrackSelectionDialog.createForPlayer(exoPlayer,
                            dialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                }
            });

            // Toggles between landscape immersive mode with a full-height player and unspecified
            // orientation with a 200 dp player; at density 2.75 the smaller height is 550 pixels.
            fullscreenButton.setOnClickListener(v -> {
                if (fullscreen) {
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.full_screen));

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                    params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                    binding.videoLayout.setLayoutParams(params);

                    fullscreen = false;
                } else {
                    fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.minimize));

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.videoLayout.setLayoutParams(params);

                    fullscreen = true;
                }
            });

            // A finished download plays from local files once getOfflineKey returns its token in
            // getOfflineKeySuccess; anything else streams the decrypted URL straight away.
            downLoadedSts = dbHandler.getVideoDownLoadSts(recommendedLiveVideos.get(position).getContentURL());

            if (downLoadedSts == 2) {
                presenter.getOfflineKey(recommendedLiveVideos.get(position).getContentURL());
            } else {
                HlsMediaSource hlsMediaSource =
                        new HlsMediaSource.Factory(new DefaultDataSourceFactory(this, userAgent)).createMediaSource(MediaItem.fromUri(videoUrl));

                exoPlayer.setMediaSource(hlsMediaSource);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);

                binding.pvMain.setPlayer(exoPlayer);
            }

            // watchedDuration is in seconds, so 90 becomes a seek to 90000 ms.
            if (seekToWatchedDuration)
                exoPlayer.seekTo((int) TimeUnit.SECONDS.toMillis(watchedDuration));

            // The listener is added only while sqLiteTimer is null, and updateDuration creates the
            // timer on the first STATE_READY; later calls cancel the running timer instead of
            // adding another listener. A call made before that first ready state adds a further
            // listener.
            if (sqLiteTimer == null) {
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int state) {
                        if (state == Player.STATE_READY) {
                            // STATE_READY is also reached after each buffering pause or seek, so
                            // this report and a new duration timer, replacing the running one,
                            // follow each of those too.
                            presenter.sendMISVideoDetails(recommendedLiveVideos.get(currentVideoPosition).getId(), recommendedLiveVideos.get(currentVideoPosition).getTitle(), preferences.getString("userId", ""), format.format(Calendar.getInstance().getTime()));
                            updateDuration();
                        } else if (state == Player.STATE_ENDED) {
                            // On end the write timer stops, the player stops and rewinds to 0, so
                            // the next play starts at the beginning.
                            if (sqLiteTimer != null)
                                sqLiteTimer.cancel();

                            exoPlayer.stop();
                            exoPlayer.seekTo(0);
                        }
                    }
                });
            } else {
                sqLiteTimer.cancel();
            }

            // The new item is highlighted before the old one is cleared, and currentVideoPosition
            // still points at the old item here; updating it first would clear the new highlight.
            binding.currentVideoHeading.setText(recommendedLiveVideos.get(position).getTitle());
            recommendedLiveVideos.get(position).setSelected(true);
            adapter.notifyItemChanged(position);
            if (position != currentVideoPosition) {
                recommendedLiveVideos.get(currentVideoPosition).setSelected(false);
                adapter.notifyItemChanged(currentVideoPosition);
            }

            // Download controls appear only for items flagged as available offline. Status 1 shows
            // the progress button at 0, status 2 shows the completed button, and anything else
            // shows the download button.
            if(recommendedLiveVideos.get(position).getEncryptedURL() != null && recommendedLiveVideos.get(position).isOfflineAvailable()) {
                if (downLoadedSts == 1) {
                    recommendedLiveVideos.get(position).setDownloaded(false);
                    recommendedLiveVideos.get(position).setInProgress(true);
                    recommendedLiveVideos.get(position).setProgress(0);
                    binding.download.setVisibility(View.GONE);
                    binding.pbVideoDownload.setEnabled(true);
                    binding.pbVideoDownload.setVisibility(View.VISIBLE);
                } else if (downLoadedSts == 2) {
                    recommendedLiveVideos.get(position).setDownloaded(true);
                    recommendedLiveVideos.get(position).setInProgress(false);
                    binding.downloadComplete.setVisibility(View.VISIBLE);
                    binding.download.setVisibility(View.GONE);
                } else {
                    recommendedLiveVideos.get(position).setDownloaded(false);
                    binding.downloadComplete.setVisibility(View.GONE);
                    binding.download.setVisibility(View.VISIBLE);
                }
            } else {
                binding.download.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
                binding.downloadComplete.setVisibility(View.GONE);
            }

            if(recommendedLiveVideos.get(position).getEncryptedURL() == null)
                binding.share.setVisibility(View.GONE);
            else
                binding.share.setVisibility(View.VISIBLE);

            // Updated only after the old highlight is cleared and the controls are set, so every
            // later read sees the new item.
            currentVideoPosition = position;

            // The scroll runs 500 ms later on a Handler bound to the calling thread's looper, here
            // the main thread.
            if (smoothScroll) {
                new Handler().postDelayed(() -> {
                    smoothScroller.setTargetPosition(currentVideoPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                }, 500);
            }

            // The number overlay is started once per activity; later video switches keep the same
            // timer.
            if (mobileTimer == null) {
                displayMobile();
            }

        } catch (UnsupportedEncodingException | IllegalBlockSizeException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the mobile number and, from time 0 and then every 15 seconds, moves it to a random
     * point within the player's measured size: a width of 1080 and a draw of 0.5 put x at 540. The
     * timer thread posts the move to the UI thread.
     */
    private void displayMobile() {
        binding.mobile.setText(mobileNumber);
        mobileTimer = new Timer();
        mobileTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    Random generator = new Random();
                    float x = generator.nextFloat() * binding.pvMain.getMeasuredWidth();
                    float y = generator.nextFloat() * binding.pvMain.getMeasuredHeight();
                    binding.mobile.animate().x(x).y(y).setDuration(0).start();
                });
            }
        }, 0, 15000);
    }

    /**
     * Cancels any running write timer and records the video in the database with a course tree
     * chosen in order: the intent's recommended tree, then the item's own tree, then courseId. A
     * new timer then writes the position every 30 seconds, from time 0; a position of 95400 ms is
     * stored as 95 seconds.
     */
    private void updateDuration() {
        try {
            if (sqLiteTimer != null)
                sqLiteTimer.cancel();
            sqLiteTimer = new Timer();
            if (recommendedVideoCourseTree == null) {
                if (recommendedLiveVideos.get(currentVideoPosition).getCourseTree() != null)
                    dbHandler.addVideo(recommendedLiveVideos.get(currentVideoPosition).getId(), courseTree, recommendedLiveVideos.get(currentVideoPosition).getCourseTree());
                else
                    dbHandler.addVideo(recommendedLiveVideos.get(currentVideoPosition).getId(), courseTree, courseId);
            } else {
                dbHandler.addVideo(recommendedLiveVideos.get(currentVideoPosition).getId(), courseTree, recommendedVideoCourseTree);
            }
            sqLiteTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Player reads run on the UI thread, the thread the player was built on; the
                    // null check covers ticks arriving after onDestroy releases it.
                    runOnUiThread(() -> {
                        if (exoPlayer != null) {
                            dbHandler.updateDuration(recommendedLiveVideos.get(currentVideoPosition).getId(), TimeUnit.MILLISECONDS.toSeconds(exoPlayer.getCurrentPosition()));
                        }
                    });
                }
            }, 0, 30000);
        } catch (Exception e) {
            Log.e("Error-", e.toString());
        }
    }

    /**
     * A grant retries the note download with the stored note id and name. A denial on API 23 or
     * later, with the permission still missing, shows a dialog whose OK asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                presenter.downloadVideoNote(noteId, pdfName);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        DialogUtils.showOKWithAction(this, "You need to allow access permissions", isClicked -> {
                            if (isClicked)
                                requestPermission();
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Timers stop before the player is released so no scheduled task reaches a released
        // player; the field is then nulled, which the write task checks.
        if (mobileTimer != null)
            mobileTimer.cancel();
        if (sqLiteTimer != null)
            sqLiteTimer.cancel();

        binding.pvMain.setPlayer(null);
        exoPlayer.release();
        exoPlayer = null;

        if (recentVideoListener != null)
            recentVideoListener.onSaveRecentVideo();

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // stop leaves the player idle but keeps it; it is released only in onDestroy.
        exoPlayer.stop();
        super.onStop();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position picks the speed string, so position 1 sets playback to 1.5 times.
        exoPlayer.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(speed[position])));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * If the presenter allows another download, the user confirms, an offline row with status 1 is
     * written off the main thread, and the video is either queued behind a running download or
     * queued and started at once. If not allowed, a message shows the limit from the stats.
     */
    @Override
    public void getOfflineVideoStatusSuccess(OfflineStats offlineStats, int position) {

        if (offlineStats.isEnable()) {
            try {
                DialogUtils.showConfirm(this, "Do you want to download?", isClicked -> {
                    if (isClicked) {
                        try {
                            String contentUrl = recommendedLiveVideos.get(position).getContentURL();
                            String courseTree = recommendedLiveVideos.get(position).getCourseTree();
                            String title = recommendedLiveVideos.get(position).getTitle();
                            // Titles of six or more characters are cut to six plus an ellipsis, so
                            // "Anatomy Basics" becomes "Anatom...".
                            if (title.length() >= 6)
                                title = title.substring(0, 6) + "...";
                            int offlineSize = recommendedLiveVideos.get(position).getOfflineSize();
                            String downLoadingVideoId = recommendedLiveVideos.get(position).getId();
                            int seqCount = recommendedLiveVideos.get(position).getSequenceCount();

                            String finalTitle = title;
                            ExecutorService updateOfflineVideoExecutor = Executors.newSingleThreadExecutor();
                            updateOfflineVideoExecutor.execute(() -> {
                                try {
                                    dbHandler.addOfflineVideo(contentUrl, courseTree, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // When a download is already running, this item is only marked
                                    // in progress and added to the queue; startNextDownload picks
                                    // it up later.
                                    if (dbHandler.isDownloadingExists()) {

                                        downloads.add("" + position);

                                        // Compares the queued item's id, the local variable
                                        // declared above.
                                        if (downLoadingVideoId.trim().equals(selectedVideoId)) {
                                            binding.download.setVisibility(View.GONE);
                                            binding.progressBarVd.setProgress(0);
                                            binding.pbVideoDownload.setEnabled(true);
                                            binding.pbVideoDownload.setVisibility(View.VISIBLE);
                                        }

                                        recommendedLiveVideos.get(position).setProgress(0);
                                        recommendedLiveVideos.get(position).setInProgress(true);
                                        adapter.notifyItemChanged(position);

                                        dbHandler.addVideoToDownloadQueue(contentUrl, courseTree, finalTitle, offlineSize, downLoadingVideoId, seqCount);
                                    } else {
                                        // With nothing running, the queue row is written off the
                                        // main thread first and startDownload is called only after
                                        // that write.
                                        ExecutorService addDownloadQueueExecutor = Executors.newSingleThreadExecutor();
                                        addDownloadQueueExecutor.execute(() -> {
                                            try {
                                                dbHandler.addVideoToDownloadQueue(contentUrl, courseTree, finalTitle, offlineSize, downLoadingVideoId, seqCount);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                startDownload(contentUrl, courseTree, finalTitle, offlineSize, downLoadingVideoId, seqCount);
                                                addDownloadQueueExecutor.shutdown();
                                            });

                                        });
                                    }
                                    updateOfflineVideoExecutor.shutdown();
                                });
                            });
                        } catch (Exception e) {
                            // If reading the item or starting the executors throws, the offline
                            // row for this content URL is removed again.
                            dbHandler.deleteOfflineVideo(recommendedLiveVideos.get(position).getContentURL());
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("Error", "" + e);
            }
        }else{
            // The limit from the stats is inserted into the string resource through String.format.
            DialogUtils.showOKWithAction(this, String.format(getResources().getString(R.string.download_exceed_message), offlineStats.getLimit()), isClicked -> {
            });
        }
    }

    @Override
    public void startQuiz(QuizExamResponse body, boolean isResumed) {
        // putExtra with an object requires QuizExamResponse to be Serializable or Parcelable.
        Intent iQuiz = new Intent(this, ExamTestActivity.class);
        iQuiz.putExtra("quizQuestions", body);
        iQuiz.putExtra("isResumed", false);
        iQuiz.putExtra("selectedCourseId", courseId);
        startActivity(iQuiz);
    }

    /**
     * Compares class names of running services with DownloadService. From API 26
     * getRunningServices returns only this app's own services, which is all this check needs.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    Intent serviceIntent;

    /**
     * Builds the download list: the playlist plus segments sequence0 to sequence(seqCount - 3).
     * With seqCount 10 that is the playlist and sequence0 to sequence7, nine URLs; seqCount 2 or
     * less gives the playlist alone. Files go under files/offline/<contentUrl>. It reports
     * Initiated to the presenter before starting.
     */
    private void startDownload(String contentUrl, String courseTree, String title, int
            offlineSize, String downLoadingVideoId, int seqCount) {

        String output_dir = this.getFilesDir().getAbsolutePath() + File.separator + "offline";
        this.contentUrl = contentUrl;

        String contentUrl_plus_sno = Constants.OFFLINE_CDN_URL + this.contentUrl;

        String playlist_url = contentUrl_plus_sno + File.separator + "playlist_" + this.contentUrl + ".m3u8";

        VideoStatsData videoStatsData = new VideoStatsData();
        videoStatsData.setContentURL(this.contentUrl);
        videoStatsData.setStatus("Initiated");

        presenter.saveOfflineVideoStatus(videoStatsData);

        this.downLoadingVideoId = downLoadingVideoId;

        ArrayList<String> urls_list = new ArrayList<>();
        urls_list.add(playlist_url);

        for (int i = 0; i < seqCount - 2; i++) {
            urls_list.add(contentUrl_plus_sno + File.separator + "sequence" + i + ".ts");
        }

        // The header shows progress only when the download belongs to the playing video.
        if (this.downLoadingVideoId.trim().equals(selectedVideoId)) {
            binding.download.setVisibility(View.GONE);
            binding.progressBarVd.setProgress(0);
            binding.pbVideoDownload.setEnabled(true);
            binding.pbVideoDownload.setVisibility(View.VISIBLE);
        }

        for (RecommendedLiveVideos modal : recommendedLiveVideos) {
            // Rows are matched with contains, so an item id such as 112 also matches a download id
            // 12.
            if (modal.getId() != null && modal.getId().contains(downLoadingVideoId)) {
                int position = recommendedLiveVideos.indexOf(modal);
                recommendedLiveVideos.get(position).setProgress(0);
                recommendedLiveVideos.get(position).setInProgress(true);
                adapter.notifyItemChanged(position);
            }
        }

        // The intent always carries the URL list and paths; the extra keys, including the spelling
        // TITTLE, must match what DownloadService reads.
        serviceIntent = new Intent(this, DownloadService.class);
        serviceIntent.putStringArrayListExtra("URLS", urls_list);

        serviceIntent.putExtra("PLAYLIST_DIR", output_dir + File.separator + this.contentUrl + File.separator + "playlist_" + this.contentUrl + ".m3u8");
        serviceIntent.putExtra("SEQUENCE_DIR", output_dir + File.separator + this.contentUrl + File.separator + "sequence");
        serviceIntent.putExtra("CONTENT_URL", this.contentUrl);
        serviceIntent.putExtra("DOWNLOAD_SIZE", offlineSize);
        serviceIntent.putExtra("TITTLE", title);
        serviceIntent.putExtra("DOWNLOADING_VIDEO_ID", this.downLoadingVideoId);
        serviceIntent.putExtra("COURSE_TREE", courseTree);

        // On API 31 and later a BackupWorker job is enqueued instead of the service; its input
        // carries the sequence count rather than the URL list. From API 26 the service is started
        // in the foreground, otherwise as a plain service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Data.Builder builder = new Data.Builder();
            builder.putInt("SEQUENCE_COUNT", seqCount);
            builder.putString("PLAYLIST_DIR", output_dir + File.separator + this.contentUrl + File.separator + "playlist_" + this.contentUrl + ".m3u8");
            builder.putString("SEQUENCE_DIR", output_dir + File.separator + this.contentUrl + File.separator + "sequence");
            builder.putString("CONTENT_URL", this.contentUrl);
            builder.putInt("DOWNLOAD_SIZE", offlineSize);
            builder.putString("TITTLE", title);
            builder.putString("DOWNLOADING_VIDEO_ID", this.downLoadingVideoId);
            builder.putString("COURSE_TREE", courseTree);

            OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(BackupWorker.class).addTag("BACKUP_WORKER_TAG").setInputData(builder.build()).build();

            WorkManager.getInstance(this).enqueue(myWorkRequest);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(serviceIntent);
        else startService(serviceIntent);
    }

    /**
     * Id from the latest progress callback; cancelDownload uses it to tell the running download
     * apart from queued ones.
     */
    String downloadProgressVideoId = "";

    /**
     * itemPosition is not used; rows are found by video id, and the header bar and percentage
     * change only for the selected video.
     */
    @Override
    public void onProgressChanged(int itemPosition, int progPercent, String downloadingVideoId, String courseTree) {

        downloadProgressVideoId = downloadingVideoId;

        if (downloadingVideoId.trim().equals(selectedVideoId)) {
            binding.pbVideoDownload.setVisibility(View.VISIBLE);
            binding.download.setVisibility(View.GONE);
            binding.progressBarVd.setProgress(progPercent);

            binding.txtProgress.setText("" + progPercent);
        }

        for (RecommendedLiveVideos modal : recommendedLiveVideos) {
            if (modal.getId() != null && modal.getId().contains(downloadingVideoId)) {
                int position = recommendedLiveVideos.indexOf(modal);
                recommendedLiveVideos.get(position).setProgress(progPercent);
                recommendedLiveVideos.get(position).setInProgress(true);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Marks the row as status 2 off the main thread, then updates the UI, reports Success, and
     * asks for the next queued download.
     */
    @Override
    public void onDownLoadComplete(int itemPosition, String contentUrl, String downloadingVideoId, String courseTree) {

        ExecutorService updateDownLoadExecutor = Executors.newSingleThreadExecutor();
        updateDownLoadExecutor.execute(() -> {
            try {
                dbHandler.updateOfflineVideo(contentUrl, courseTree, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                if (downloadingVideoId.trim().equals(selectedVideoId)) {
                    binding.progressBarVd.setProgress(0);
                    binding.txtProgress.setText("0");
                    binding.pbVideoDownload.setVisibility(View.GONE);
                    binding.downloadComplete.setVisibility(View.VISIBLE);
                    binding.download.setVisibility(View.GONE);
                }

                for (RecommendedLiveVideos modal : recommendedLiveVideos) {
                    if (modal.getId() != null && modal.getId().contains(downloadingVideoId)) {
                        int position = recommendedLiveVideos.indexOf(modal);
                        recommendedLiveVideos.get(position).setDownloaded(true);
                        recommendedLiveVideos.get(position).setInProgress(false);
                        adapter.notifyItemChanged(position);
                    }
                }

                VideoStatsData videoStatsData = new VideoStatsData();
                videoStatsData.setContentURL(contentUrl);
                videoStatsData.setStatus("Success");
                presenter.saveOfflineVideoStatus(videoStatsData);
                startNextDownload(contentUrl);
                updateDownLoadExecutor.shutdown();
            });
        });
    }

    /**
     * After one second, and only if DownloadService.serviceStopped is true at that moment, removes
     * the finished URL from the queue, reads the remaining queue off the main thread and starts
     * its first entry. If the service is still running then, nothing is started. The arrays let
     * the lambdas write results.
     */
    private void startNextDownload(String url) {
        final boolean[] captured = new boolean[1];
        final ArrayList<DownloadingVideo>[] downloadingVideo = new ArrayList[]{null};
        Handler handler = new Handler();
        Runnable returnRes = () -> {
            if(DownloadService.serviceStopped) {
                ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();
                deleteExecutor.execute(() -> {
                    try {
                        dbHandler.deleteVideoFromDownloadQueue(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    new Handler(Looper.getMainLooper()).post(() -> {
                        ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
                        fetchExecutor.execute(() -> {
                            try {
                                downloadingVideo[0] = dbHandler.getDownloadingVideo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (downloadingVideo[0] != null && downloadingVideo[0].size() > 0) {
                                    startDownload(downloadingVideo[0].get(0).getContentUrl(),
                                            downloadingVideo[0].get(0).getCourseTree(),
                                            downloadingVideo[0].get(0).getTittleName(),
                                            downloadingVideo[0].get(0).getOfflineSize(),
                                            downloadingVideo[0].get(0).getDvId(),
                                            downloadingVideo[0].get(0).getSeqCount());
                                }
                                fetchExecutor.shutdown();
                                captured[0] = true;
                            });
                        });
                        deleteExecutor.shutdown();
                    });
                });
            }
        };

        handler.postDelayed(returnRes, 1000);

        if (DownloadService.serviceStopped && captured[0])
            handler.removeCallbacks(returnRes);
    }

    @Override
    public void onDLoadDelete(int position) {
        deleteDownLoad(position);
    }

    @Override
    public void onDownLoadFailed(int position, String contentUrl, String downloadingVideoId, String courseTree) {
        // The stats use the failed download's own URL. The directory deleted below comes from
        // this.contentUrl, which is the last download started.
        VideoStatsData videoStatsData = new VideoStatsData();
        videoStatsData.setContentURL(contentUrl);
        videoStatsData.setStatus("Failed");
        presenter.saveOfflineVideoStatus(videoStatsData);
        // Header controls return to the download button only when the failed download is the
        // playing video's.
        if (downloadingVideoId.trim().equals(selectedVideoId)) {
            binding.progressBarVd.setProgress(0);
            binding.download.setVisibility(View.VISIBLE);
            binding.downloadComplete.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.pbVideoDownload.setVisibility(View.GONE);
        }

        for (RecommendedLiveVideos modal : recommendedLiveVideos) {
            if (modal.getId() != null && modal.getId().contains(downloadingVideoId)) {
                int positions = recommendedLiveVideos.indexOf(modal);
                recommendedLiveVideos.get(positions).setDownloaded(false);
                recommendedLiveVideos.get(positions).setInProgress(false);
                adapter.notifyItemChanged(positions);
            }
        }

        String output_dir = this.getFilesDir().getAbsolutePath() + File.separator + "offline";
        String dir_path = output_dir + File.separator + this.contentUrl;
        File dir_file = new File(dir_path);

        if (dir_file.exists()) {
            deleteDirectory(dir_file);
        }

        // Passing true also removes the offline row, deletes the failed URL's directory and starts
        // the next queued download.
        setupDownloadCancelView(contentUrl, downloadingVideoId, true);

        Toast.makeText(this, " download failed", Toast.LENGTH_SHORT).show();

    }

    /**
     * Empties the whole download queue off the main thread, then removes all offline rows on the
     * main thread.
     */
    @Override
    public void clearDownloading() {
        ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();
        deleteExecutor.execute(() -> {
            try {
                dbHandler.deleteVideoFromDownloadQueue();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                dbHandler.deleteOfflineVideo();
                deleteExecutor.shutdown();
            });
        });
    }

    /**
     * A cancel from the service resets the view for that URL and starts the next queued download;
     * errors are only logged.
     */
    @Override
    public void onDLoadCanceled(String url, String videoId) {
        try {
            setupDownloadCancelView(url, videoId, true);
        } catch (Exception e) {
            Log.e("ERROR-", e.toString());
        }
    }

    /**
     * Removes the URL's queue row off the main thread; one second later, if the service has
     * stopped, resets the view and starts the next queued download.
     */
    private void setUpViewAfterServiceStop(String url, String videoId) {
        ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();
        deleteExecutor.execute(() -> {
            try {
                dbHandler.deleteVideoFromDownloadQueue(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                final boolean[] captured = new boolean[1];
                Handler handler = new Handler();
                Runnable returnRes = () -> {
                    if(DownloadService.serviceStopped) {
                        captured[0] = true;
                        setupDownloadCancelView(url, videoId, true);
                    }
                };

                handler.postDelayed(returnRes, 1000);

                if (DownloadService.serviceStopped && captured[0]) {
                    handler.removeCallbacks(returnRes);
                    deleteExecutor.shutdown();
                }
            });
        });
    }

    /**
     * Removes the offline row off the main thread, then resets the UI for every matching item. It
     * deletes the directory of url. When isNext is true, the next queued download is started.
     */
    private void setupDownloadCancelView(String url, String videoId, boolean isNext) {
        ExecutorService deleteExecutors = Executors.newSingleThreadExecutor();
        deleteExecutors.execute(() -> {
            try {
                dbHandler.deleteOfflineVideo(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(() -> {
                // Header controls are reset only when the cancelled video is the one playing;
                // matching list rows are reset either way.
                if (videoId.trim().equals(selectedVideoId)) {
                    binding.progressBarVd.setProgress(0);
                    binding.download.setVisibility(View.VISIBLE);
                    binding.downloadComplete.setVisibility(View.GONE);
                    binding.delete.setVisibility(View.GONE);
                    binding.pbVideoDownload.setVisibility(View.GONE);
                }

                for (RecommendedLiveVideos modal : recommendedLiveVideos) {
                    if (modal.getId() != null && modal.getId().contains(videoId)) {
                        int positions = recommendedLiveVideos.indexOf(modal);
                        recommendedLiveVideos.get(positions).setDownloaded(false);
                        recommendedLiveVideos.get(positions).setInProgress(false);
                        adapter.notifyItemChanged(positions);
                    }
                }

                String output_dir = this.getFilesDir().getAbsolutePath() + File.separator + "offline";
                String dir_path = output_dir + File.separator + url;
                File dir_file = new File(dir_path);

                if (dir_file.exists()) {
                    deleteDirectory(dir_file);
                }

                // Only the service-driven paths pass true; a queued cancel from cancelDownload
                // passes false and leaves the queue alone.
                if (isNext)
                    startNextDownload(url);

                deleteExecutors.shutdown();
            });
        });
    }

    /**
     * Deletes children depth-first and returns only the result of deleting dir itself. For a plain
     * file listFiles returns null, so it is just deleted; if any child survives, the final delete
     * fails and false is returned.
     */
    public static boolean deleteDirectory(File dir) {

        File[] allContents = dir.listFiles();

        if (allContents != null) {

            for (File file : allContents) {
                deleteDirectory(file);
            }
        }
        return dir.delete();
    }

}

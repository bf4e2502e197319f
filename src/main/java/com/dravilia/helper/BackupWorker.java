/*
 * A WorkManager task that turns its input data into a list of download URLs for one video and
 * hands them, with the rest of its input, to DownloadService. The list starts with the playlist
 * file and continues with numbered .ts segments under the same CDN folder. The work counts as done
 * once the service is started, not when downloading finishes.
 */
package com.dravilia.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravilia.constants.Constants;
import com.dravilia.services.Download.DownloadService;

import java.io.File;
import java.util.ArrayList;

public class BackupWorker extends Worker {

    public BackupWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            final ArrayList<String> urls = new ArrayList<>();
            final String contentUrl = getInputData().getString("CONTENT_URL");
            // Defaults to 0 when the key is absent, giving a list with only the playlist.
            final int sequenceCount = getInputData().getInt("SEQUENCE_COUNT", 0);

            final String serverURL = Constants.OFFLINE_CDN_URL + contentUrl;

            final String playlistPath = serverURL + File.separator + "playlist_" + contentUrl + ".m3u8";
            urls.add(playlistPath);

            // The loop runs sequenceCount - 2 times: SEQUENCE_COUNT 5 adds sequence0.ts,
            // sequence1.ts and sequence2.ts, four URLs in all; a count of 2 or less adds none.
            for (int i = 0; i < sequenceCount - 2; i++) {
                final String sequencePath = serverURL + File.separator + "sequence" + i + ".ts";
                urls.add(sequencePath);

            }

            final Intent downloadServiceIntent = new Intent(getApplicationContext(), DownloadService.class);
            downloadServiceIntent.putStringArrayListExtra("URLS", urls);
            // The remaining values are copied through from the input under the same keys, so
            // DownloadService reads the same names.
            downloadServiceIntent.putExtra("PLAYLIST_DIR", getInputData().getString("PLAYLIST_DIR"));
            downloadServiceIntent.putExtra("SEQUENCE_DIR", getInputData().getString("SEQUENCE_DIR"));
            downloadServiceIntent.putExtra("CONTENT_URL", getInputData().getString("CONTENT_URL"));
            downloadServiceIntent.putExtra("DOWNLOAD_SIZE", getInputData().getInt("DOWNLOAD_SIZE", 0));
            downloadServiceIntent.putExtra("TITTLE", getInputData().getString("TITTLE"));
            downloadServiceIntent.putExtra("DOWNLOADING_VIDEO_ID", getInputData().getString("DOWNLOADING_VIDEO_ID"));
            downloadServiceIntent.putExtra("COURSE_TREE", getInputData().getString("COURSE_TREE"));
            getApplicationContext().startService(downloadServiceIntent);
        } catch (final Exception e) {
            e.printStackTrace();
            // The service could not start, e.g. from the background on newer Android: WorkManager
            // runs this work again later.
            return Result.retry();
        }

        // Success means only that startService returned without throwing.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

}

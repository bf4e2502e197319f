/*
 * Shows a dialog that cannot be cancelled, downloads a textbook PDF by name into the app's private
 * files directory, shows percentage progress, and then opens the file in PdfRenderActivity.
 * newInstance stores the name in the arguments, and onViewCreated builds the target path, creates
 * its folder and starts the RxJava chain in downloadTextBook. That chain fetches the body on the
 * io scheduler and copies the stream to the file on the computation scheduler, while byte counts
 * from the REST listener reach updateProgress. The close button and the error handler both dispose
 * the subscription, delete the file unless isDownloadCompleted is set, and dismiss.
 */
package com.dravilia.app.textBook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.services.RestService;
import com.dravilia.services.notification.DownloadProgressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

public class DownloadFragment extends DialogFragment {

    /**
     * Fragments are recreated through their no-argument constructor, so the name goes into the
     * arguments Bundle under "fileName", the key that onViewCreated reads back.
     */
    public static DownloadFragment newInstance(String fileName) {
        DownloadFragment f = new DownloadFragment();

        // Supply fileName input as an argument.
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        f.setArguments(args);

        return f;
    }

    private ProgressBar progressHorizontal;
    private TextView percentText;

    /**
     * Subscription from downloadTextBook; the close button and the error handler dispose it to
     * stop the request.
     */
    private Disposable disposable;
    private File file;
    /**
     * Set only after the whole stream is written and both streams are closed. While it is false,
     * closing or failing deletes the file, so TextBookActivity's exists check never finds a
     * partial PDF.
     */
    private boolean isDownloadCompleted = false;

    @Override
    public void onStart() {
        super.onStart();

        // Widens the dialog window to the screen width once it is shown; the height still wraps
        // the content.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog)
                .getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {
        // Back press and outside touches cannot dismiss the dialog, so the close button, which
        // also cleans up the download, is the user's only way out.
        setCancelable(false);
        return inflater.inflate(R.layout.download_fragment_layout, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressHorizontal = view.findViewById(R.id.progress_horizontal);
        percentText = view.findViewById(R.id.percent);

        String fileName = requireArguments().getString("fileName");

        // Same path scheme that TextBookActivity checks: name "algebra" gives <filesDir>/Text
        // Book/algebra.pdf.
        file = new File(requireActivity().getFilesDir().getAbsolutePath() + File.separator + "Text Book" +
                File.separator + fileName + ".pdf");

        view.findViewById(R.id.ivCloseButton).setOnClickListener(v -> {
            if (disposable != null) {
                disposable.dispose();
            }
            if (!isDownloadCompleted) {
                file.delete();
            }
            dismiss();
        });

        // The "Text Book" folder must exist before FileOutputStream opens the file; mkdirs does
        // nothing when it is already there.
        file.getParentFile().mkdirs();
        // Turns byte counts into a percentage, e.g. 512000 of 2048000 bytes gives 512000 * 100 /
        // 2048000 = 25.
        downloadTextBook(fileName, (bytesRead, contentLength, done) -> updateProgress((int) (bytesRead * 100 / contentLength)));
    }

    /**
     * The listener is handed to RestService so that progress is reported while the body is read.
     * The request and its cancellation run on io, the copy runs on computation, and the subscribe
     * callbacks return to the main thread.
     */
    private void downloadTextBook(String fileName, DownloadProgressListener listener) {
        disposable = RestService.getSpaceUrlAPI(Constants.SPACE_URL_TEXT_BOOK_PDF, listener).
                downloadTextBook(fileName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> {
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        // Copies in 1 KB chunks until read returns no positive count.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                        // The flag is set before openPDF, so no later cleanup deletes the finished
                        // file.
                        isDownloadCompleted = true;
                        openPDF();

                    } catch (IOException e) {
                        // Both streams are closed, and the error handler reports the failure and
                        // removes the partial file.
                        inputStream.close();
                        if (outputStream != null)
                            outputStream.close();
                        throw e;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inputStream -> {
                }, throwable -> {
                    // Runs on the main thread because of the preceding observeOn, which Toast
                    // needs.
                    Toast.makeText(requireContext(), "Download Failed", Toast.LENGTH_SHORT).show();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    if (!isDownloadCompleted) {
                        file.delete();
                    }
                    dismiss();
                });
    }

    /**
     * Called from the download listener off the main thread, so widget updates are posted through
     * runOnUiThread. The first update takes the bar out of indeterminate mode, and a percentage is
     * applied only if it is higher than the one shown, so the bar never moves back.
     * requireActivity throws once the fragment is detached, and the catch keeps late callbacks
     * from crashing.
     */
    private void updateProgress(int percentage) {
        try {
            requireActivity().runOnUiThread(() -> {
                if (progressHorizontal.isIndeterminate()) {
                    progressHorizontal.setIndeterminate(false);
                }
                if (percentage > progressHorizontal.getProgress()) {
                    percentText.setText("Downloading (" + percentage + "%)");
                    progressHorizontal.setProgress(percentage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPDF() {
        Intent intent = new Intent(requireContext(), PdfRenderActivity.class);
        // PdfRenderActivity reads the path from this "filePath" extra.
        intent.putExtra("filePath", file.getPath());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dismiss();
    }
}

/*
 * Full-screen viewer that renders the PDF at the path given in the "filePath" extra, using the
 * barteksc PDFView with horizontal page swiping.
 */
package com.dravilia.app.textBook;

import android.os.Bundle;
import android.view.WindowManager;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ActivityPdfRenderBinding;

import java.io.File;

public class PdfRenderActivity extends BaseActivity implements OnLoadCompleteListener, OnPageErrorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before any content appears, so the window is kept out of screenshots
        // and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        ActivityPdfRenderBinding binding = ActivityPdfRenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TextBookActivity and DownloadFragment both set this extra to the local PDF path.
        String filePath = getIntent().getStringExtra("filePath");
        binding.pdfView.fromFile(new File(filePath))
                .enableSwipe(true)
                .onLoad(this)
                .onPageError(this)
                .swipeHorizontal(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .pageFitPolicy(FitPolicy.BOTH)
                .autoSpacing(false)
                .fitEachPage(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }

    /**
     * Page render errors are only printed to standard output, and the user sees nothing.
     */
    @Override
    public void onPageError(int page, Throwable t) {
        System.out.println("Error " + t.getMessage());
    }

    /**
     * Required by OnLoadCompleteListener; nothing happens after the load.
     */
    @Override
    public void loadComplete(int nbPages) {

    }
}

/*
 * Lists textbooks in a two-column grid and opens or downloads the one the user taps. onCreate
 * makes this activity the view of a TextBookPresenter and asks it for the list, and
 * getTextBookSuccess appends the result to textBookList, the same list the adapter reads. A tap
 * opens the PDF at once if its file exists under "Text Book" in the files directory. Otherwise it
 * shows DownloadFragment only when the network is available and the "openTextBook" extra was true,
 * and shows a message in every other case.
 */
package com.dravilia.app.textBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ActivityTextbookBinding;
import com.dravilia.models.model.TextBook;
import com.dravilia.models.response.TextBookResponse;
import com.dravilia.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TextBookActivity extends BaseActivity implements ITextBookView {

    private TextBookAdapter adapter;
    /**
     * Shared with the adapter by reference, so appending to it and notifying the adapter updates
     * the grid.
     */
    private List<TextBook> textBookList;
    private File file;
    private ActivityTextbookBinding binding;
    /**
     * Read from the "openTextBook" intent extra, false when absent; it decides whether a missing
     * book may be downloaded.
     */
    private boolean openTextBook;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextbookBinding.inflate(getLayoutInflater());
        openTextBook = getIntent().getBooleanExtra("openTextBook", false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextBookPresenter presenter = new TextBookPresenter(this);
        presenter.setView(this);
        // The list must exist before setupList hands it to the adapter and before the presenter's
        // response fills it.
        textBookList = new ArrayList<>();

        setupList();
        presenter.getTextBooks();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupList() {
        adapter = new TextBookAdapter(this, textBookList,
                position -> {
                    fileName = textBookList.get(position).getBookfile();
                    // Built the same way DownloadFragment writes the file, so a finished download
                    // is found on later taps.
                    file = new File(getFilesDir().getAbsolutePath() + File.separator + "Text Book" +
                            File.separator + fileName + ".pdf");

                    // A file already on disk is opened without any network check.
                    if (file.exists()) {
                        openPDF();
                    } else {
                        if (NetworkUtils.isNetworkAvailable(TextBookActivity.this)) {
                            if (openTextBook) {
                                DownloadFragment.newInstance(fileName).show(getSupportFragmentManager(),
                                        "dialog");
                            }
                            else
                            {
                                showMessage("You should purchase any of the course");
                            }
                        } else {
                            showMessage("No Active internet connection");
                        }
                    }
                });
        // Two columns, scrolling vertically.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void openPDF() {
        Intent intent = new Intent(this, PdfRenderActivity.class);
        intent.putExtra("filePath", file.getPath());
        startActivity(intent);
    }

    @Override
    public void getTextBookSuccess(TextBookResponse response) {
        // A null data field leaves the grid unchanged; results are appended to any entries already
        // in the list.
        if (response.getData() != null) {
            textBookList.addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Dialog that collects a short feedback note about one video and hands the video id and note to
 * the host through SendMistakeListener. newInstance stores the title and video id as arguments,
 * and onViewCreated reads them back with an empty-string default. The note is trimmed and must be
 * at least two characters long; on success the dialog closes before the listener is called.
 */
package com.dravilia.app.videoPage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.dravilia.R;

import java.util.Objects;

public class ReportMistakeFragment extends DialogFragment {
    /**
     * This is static and is set to the hosting activity on every newInstance call and attach, also
     * after a rotation or a restore, so that activity receives the result. Detach clears it.
     */
    public static SendMistakeListener sendMistakeListener;
    public static ReportMistakeFragment newInstance(String videoTitle, String videoId, VideoPageActivity videoPageActivity) {
        sendMistakeListener = videoPageActivity;
        ReportMistakeFragment mistakeFragment = new ReportMistakeFragment();
        Bundle args = new Bundle();
        args.putString("title", videoTitle);
        args.putString("videoId", videoId);
        mistakeFragment.setArguments(args);
        return mistakeFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements
        // SendMistakeListener.
        sendMistakeListener = (SendMistakeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sendMistakeListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_mistake_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText feedback = view.findViewById(R.id.feedback);
        TextView title = view.findViewById(R.id.videoTitle);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText("Please report your feedback regarding the video");
        AppCompatButton cancel = view.findViewById(R.id.cancel);
        AppCompatButton save = view.findViewById(R.id.save);
        // Arguments survive fragment recreation, so the title and id are read from them here
        // rather than kept in fields.
        String videoTitle = requireArguments().getString("title", "");
        String videoId = requireArguments().getString("videoId", "");
        title.setText(videoTitle);
        cancel.setOnClickListener(e -> {
            Objects.requireNonNull(getDialog()).dismiss();
        });
        save.setOnClickListener(e -> {
            String note = feedback.getText().toString().trim();
            // Length is checked after trimming: input of "  a " becomes "a", length 1, and is
            // rejected with a toast while the dialog stays open.
            if(note.length()<2)
                Toast.makeText(getContext(),"Enter valid feedback",Toast.LENGTH_SHORT).show();
            else {
                // Dismisses first, then reports through the static listener set on attach.
                Objects.requireNonNull(getDialog()).dismiss();
                sendMistakeListener.sendMistake(videoId, note);
            }
        });

        feedback.requestFocus();
        // Opens the soft keyboard together with the dialog so the focused field can be typed into
        // at once.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}

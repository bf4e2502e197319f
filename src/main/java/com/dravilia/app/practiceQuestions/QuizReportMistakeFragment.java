/*
 * Shows a dialog where the user types feedback about one question. On save, it passes the quiz id
 * and the trimmed comment to a QuizSendMistakeListener held in a static field. newInstance stores
 * the title and quiz id as arguments and sets the listener to the given activity. onAttach then
 * replaces the listener with the attaching context, which therefore has to implement
 * QuizSendMistakeListener, and onDetach clears it. onViewCreated fills in the title, wires cancel
 * and save, and asks for the soft keyboard.
 */
package com.dravilia.app.practiceQuestions;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.dravilia.R;

import java.util.Objects;

public class QuizReportMistakeFragment extends DialogFragment {

    EditText feedBack;
    AppCompatButton cancel, save;
    TextView videoTitle;
    /**
     * The host activity while a dialog is attached: set again when a recreated activity attaches
     * it, and cleared when it detaches.
     */
    public static QuizSendMistakeListener sendMistakeListener;

    public QuizReportMistakeFragment() {
    }


    /**
     * The activity given here is stored before the fragment is attached, so the listener is
     * already set at that point. The title and quizId keys are the ones onViewCreated reads back.
     */
    public static QuizReportMistakeFragment newInstance(String title, String quizId, PracticeQuestionActivity practiceQuestion) {
        sendMistakeListener = practiceQuestion;
        QuizReportMistakeFragment fragment = new QuizReportMistakeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("quizId", quizId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        sendMistakeListener = (QuizSendMistakeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sendMistakeListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_mistake_layout, container);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedBack = view.findViewById(R.id.feedback);
        videoTitle = view.findViewById(R.id.videoTitle);
        TextView heading = view.findViewById(R.id.heading);
        heading.setText("Please report your feedback regarding the below question");
        cancel = view.findViewById(R.id.cancel);
        save = view.findViewById(R.id.save);
        // Missing arguments fall back to the empty string. requireArguments throws if no argument
        // bundle was set, but newInstance always sets one.
        String title = requireArguments().getString("title", "");
        String quizId = requireArguments().getString("quizId", "");
        videoTitle.setText(title);
        cancel.setOnClickListener(v -> {
            Objects.requireNonNull(getDialog()).dismiss();
        });

        save.setOnClickListener(v -> {

            String comment = feedBack.getText().toString().trim();
            // After trimming, at least two characters are needed. For example, "  a " becomes "a",
            // length 1, so it only shows a toast and the dialog stays open.
            if (comment.length() < 2) {
                Toast.makeText(getContext(), "Enter valid feedback", Toast.LENGTH_SHORT).show();
            } else {
                Objects.requireNonNull(getDialog()).dismiss();
                sendMistakeListener.sendMistake(quizId, comment);
            }
        });
        feedBack.requestFocus();
        // getDialog must be non-null here, so the fragment has to be shown as a dialog. The input
        // mode asks for the keyboard to be visible while the feedback field has focus.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(SOFT_INPUT_STATE_VISIBLE);
    }
}

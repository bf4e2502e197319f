/*
 * Lists quiz questions, each with its options shown as chips in a ChipGroup. The question list is
 * the caller's own list, so changes the activity makes in place appear once it notifies the
 * adapter. Each bind rebuilds the chips for its row and stores them in items under the row's
 * position as text, and the chip click listener reads them back to colour every option of that
 * question.
 */
package com.dravilia.app.currentAffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.dravilia.R;
import com.dravilia.models.response.QuizAnswerResponse;
import com.dravilia.models.response.QuizResponseDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrentAffairsQuizAdapter extends RecyclerView.Adapter<CurrentAffairsQuizAdapter.CurrentAffairsQuiz> {
    private final Context context;

    /**
     * Replaced in the constructor by the caller's list; the adapter reads it but never modifies
     * it.
     */
    List<QuizResponseDetails> quizResponseDetails = new ArrayList<>();
    /**
     * Chips of the row being bound; a new list is made on each bind.
     */
    ArrayList<OptionButton> listOptionButtons;
    /**
     * Maps position, as text, to that row's chips; an entry is overwritten whenever its row is
     * bound again.
     */
    Map<String, ArrayList<OptionButton>> items = new HashMap<>();

    public CurrentAffairsQuizAdapter(Context context, List<QuizResponseDetails> quizResponseDetails) {
        this.context = context;
        this.quizResponseDetails = quizResponseDetails;
    }

    @NonNull
    @Override
    public CurrentAffairsQuiz onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quizadaptercurrentaffairs, parent, false);
        return new CurrentAffairsQuiz(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentAffairsQuiz holder, int position) {
        // Questions are numbered from 1: position 0 with question " Who? " shows "1.Who?".
        holder.quiz.setText((position + 1) + "." + (quizResponseDetails.get(position).getQuestion().trim()));
        listOptionButtons = new ArrayList<>();
        // A recycled holder still carries the previous row's chips, so they are removed first.
        holder.mAnswerLayout.removeAllViews();
        for (QuizAnswerResponse quizAnswerResponse : quizResponseDetails.get(position).answers) {
            // Options with null or empty text get no chip.
            if (quizAnswerResponse.getOption() != null && !quizAnswerResponse.getOption().isEmpty()) {
                OptionButton optionChip = getChip(quizAnswerResponse);
                holder.mAnswerLayout.addView(optionChip);
                // The flag on the chip lets the click handler tell correct options from wrong
                // ones.
                if (quizAnswerResponse.is_answer) {
                    optionChip.isAnswer = true;
                }
                listOptionButtons.add(optionChip);
                // Tapping any option reveals the answer: correct options green, the rest red
                optionChip.setOnClickListener(view -> {
                    // The chips come from the map entry for this row's position; that entry is
                    // written at the end of the bind, before any click can happen.
                    List<OptionButton> optionButtons = items.get("" + position);

                    for (OptionButton optionButton : optionButtons) {
                        if (optionButton.isAnswer) {
                            optionButton.setChipBackgroundColorResource(R.color.dark_green);
                        } else {
                            optionButton.setChipBackgroundColorResource(R.color.red);
                        }
                    }
                });
            }
        }
        // Stored after the loop, so a listener sees the full set of chips for the row.
        items.put("" + position, listOptionButtons);
    }

    /**
     * Every chip starts in the neutral divider colour, and only a click recolours it.
     */
    private OptionButton getChip(QuizAnswerResponse quizAnswerResponse) {
        OptionButton optionChip = new OptionButton(context);
        optionChip.setText(quizAnswerResponse.option);
        optionChip.setChipBackgroundColorResource(R.color.divider);
        optionChip.setTextColor(context.getResources().getColor(R.color.black));
        optionChip.setTextSize(15f);
        optionChip.setChipCornerRadius(8f);
        return optionChip;
    }


    @Override
    public int getItemCount() {
        return quizResponseDetails.size();
    }

    /**
     * Holds the question text and the chip container for one row.
     */
    public static class CurrentAffairsQuiz extends RecyclerView.ViewHolder {


        ChipGroup mAnswerLayout;
        TextView quiz;

        public CurrentAffairsQuiz(@NonNull View itemView) {
            super(itemView);
            quiz = itemView.findViewById(R.id.quizbody);
            mAnswerLayout = itemView.findViewById(R.id.answerlayout);
        }
    }
}

package com.dravilia.models.response;

import java.util.List;

/**
 * One page of current-quiz; total counts all questions.
 */
public class QuizResponse {
    public int total;
    List<QuizResponseDetails> data;

    public List<QuizResponseDetails> getData() {
        return data;
    }
}

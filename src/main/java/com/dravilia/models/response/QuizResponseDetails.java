/*
 * A quiz question's text and its list of answer options.
 */
package com.dravilia.models.response;

import java.util.List;

public class QuizResponseDetails {
    String question;
    public List<QuizAnswerResponse> answers;

    public String getQuestion() {
        return question;
    }
}

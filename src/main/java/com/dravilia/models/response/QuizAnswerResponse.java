/*
 * One answer option; is_answer marks whether it is the answer.
 */
package com.dravilia.models.response;

public class QuizAnswerResponse {
    public String option;
    public boolean is_answer;

    public String getOption() {
        return option;
    }
}

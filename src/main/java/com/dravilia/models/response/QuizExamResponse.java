package com.dravilia.models.response;

import com.dravilia.models.model.QuizExam;

import java.util.List;

/**
 * One page of the quiz-exam list; total counts all exams. Not models.QuizExamResponse, which is
 * one exam with its questions.
 */
public class QuizExamResponse {
    int total;
    List<QuizExam> exams;

    public int getTotal() {
        return total;
    }

    public List<QuizExam> getExams() {
        return exams;
    }
}

package com.dravilia.app.exams;

import com.dravilia.models.QuizExamResponse;

/**
 * This interface used for handling the exams related functions
 */
public interface ExamPauseListener {
    /**
     * Implementers receive the whole quiz on pause but only its id on removal.
     */
    void onPaused(QuizExamResponse quizExamResponse, boolean isResumed);
    void onRemoved(String quizId);
}

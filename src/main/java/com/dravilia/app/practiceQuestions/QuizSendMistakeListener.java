/*
 * Callbacks for a host that sends a quiz mistake report or shows a dialogue.
 */
package com.dravilia.app.practiceQuestions;

public interface QuizSendMistakeListener {
    void sendMistake(String quizId, String comment);

    void showDialogue(String id, String question);
}

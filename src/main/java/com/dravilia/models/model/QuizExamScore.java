/*
 * Stores one exam attempt's result: the exam id, the total, unattended, correct and wrong question
 * counts, and the attend time as a string.
 */
package com.dravilia.models.model;

public class QuizExamScore {
    String examId;
    int totalQCount;
    int unAttendQCount;
    /**
     * The setters store counts as given; nothing here keeps the total equal to unattended plus
     * correct plus wrong, and nothing rejects negative values.
     */
    int correctCount;
    int wrongCount;
    String attendTime;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getTotalQCount() {
        return totalQCount;
    }

    public void setTotalQCount(int totalQCount) {
        this.totalQCount = totalQCount;
    }

    public int getUnAttendQCount() {
        return unAttendQCount;
    }

    public void setUnAttendQCount(int unAttendQCount) {
        this.unAttendQCount = unAttendQCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }
}

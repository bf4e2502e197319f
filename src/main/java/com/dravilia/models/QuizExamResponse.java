/*
 * Holds one exam with its questions and each question's answer options, as a Serializable outer
 * class with two Serializable nested classes. The outer class carries exam-level data and a list
 * of Questions, and each Questions carries a list of Options. Besides the content fields, the
 * outer class and Questions keep changeable state through setters: time taken, attended count, the
 * selected option and its id, and the review, approval and bookmark flags.
 */
package com.dravilia.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class QuizExamResponse implements Serializable {

    /**
     * Read through getId but written through set_id; the getter and setter names do not match.
     */
    String _id;
    String category;
    String image;
    String name;
    String plan;
    int time;
    String status;
    boolean testSeries;
    /**
     * Declared as ArrayList rather than List, so setQuestions accepts only an ArrayList. The
     * getter returns this same list, so changes made through it show in this object.
     */
    ArrayList<Questions> questions;
    /**
     * Explicitly 0, the value an int field gets by default anyway, so a fresh instance reports no
     * previous time until setPrvTimeTaken is called.
     */
    int prvTimeTaken = 0;
    int attendedQuestionCount;

    public String getId() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    public ArrayList<Questions> getQuestions() {
        return questions;
    }

    public int getPrvTimeTaken() {
        return prvTimeTaken;
    }

    public void setPrvTimeTaken(int prvTimeTaken) {
        this.prvTimeTaken = prvTimeTaken;
    }

    public String getStatus() {
        return status;
    }

    public boolean isTestSeries() {
        return testSeries;
    }

    public int getTime() {
        return time;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setQuestions(ArrayList<Questions> questions) {
        this.questions = questions;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public void setTestSeries(boolean testSeries) {
        this.testSeries = testSeries;
    }


    public void setTime(int time) {
        this.time = time;
    }

    public int getAttendedQuestionCount() {
        return attendedQuestionCount;
    }

    public void setAttendedQuestionCount(int attendedQuestionCount) {
        this.attendedQuestionCount = attendedQuestionCount;
    }

    /**
     * Static, so instances need no enclosing QuizExamResponse; each one holds the options for one
     * question and the choice made among them.
     */
    public static class Questions implements Serializable {

        String _id;
        String examName;
        String question;
        List<Options> options;
        /**
         * Both selection fields start as empty strings rather than null, so their getters return a
         * non-null value unless a caller passes null.
         */
        String selectedOption = "";
        String selectedOptionId = "";
        boolean review;
        boolean secondaryApproval;
        /**
         * Written by both setBookMarked and setIsBookMarked, which do the same thing, and read by
         * getIsBookMarked.
         */
        boolean isBookMarked;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getExamName() {
            return examName;
        }

        public String getQuestion() {
            return question;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setReview(boolean review) {
            this.review = review;
        }

        public void setSecondaryApproval(boolean secondaryApproval) {
            this.secondaryApproval = secondaryApproval;
        }

        public void setBookMarked(boolean bookMarked) {
            isBookMarked = bookMarked;
        }

        public boolean isReview() {
            return review;
        }

        public boolean isSecondaryApproval() {
            return secondaryApproval;
        }

        public List<Options> getOptions() {
            return options;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }

        public String getSelectedOption() {
            return selectedOption;
        }

        public void setSelectedOption(String selectedOption) {
            this.selectedOption = selectedOption;
        }

        public String getSelectedOptionId() {
            return selectedOptionId;
        }

        public void setSelectedOptionId(String selectedOptionId) {
            this.selectedOptionId = selectedOptionId;
        }

        public void setIsBookMarked(boolean isBookMarked) {
            this.isBookMarked = isBookMarked;
        }

        public boolean getIsBookMarked() {
            return this.isBookMarked;
        }
    }

    /**
     * Static and Serializable like Questions. optionIndex is kept as a String rather than a
     * number, and correctAnswer marks whether this option is the right one.
     */
    public static class Options implements Serializable {
        String _id;
        String option;
        String optionIndex;
        boolean correctAnswer;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getOption() {
            return option;
        }

        public String getOptionIndex() {
            return optionIndex;
        }

        public boolean isCorrectAnswer() {
            return correctAnswer;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setOptionIndex(String optionIndex) {
            this.optionIndex = optionIndex;
        }

        public void setCorrectAnswer(boolean correctAnswer) {
            this.correctAnswer = correctAnswer;
        }
    }
}

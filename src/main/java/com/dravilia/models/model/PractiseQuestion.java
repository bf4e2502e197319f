/*
 * A list of practice questions, each with its exam name, its populated topic and its options. Each
 * option carries its text, a label and whether it is correct.
 */
package com.dravilia.models.model;

import java.util.List;

public class PractiseQuestion {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * topic is the populated topic ({_id, name}).
     */
    public static class Data {
        String _id;
        String question;
        String examName;
        CourseId topic;
        List<Options> options;

        public String get_id() {
            return _id;
        }

        public String getQuestion() {
            return question;
        }

        public String getExamName() {
            return examName;
        }

        public CourseId getTopic() {
            return topic;
        }

        public List<Options> getOptions() {
            return options;
        }
    }

    public static class Options {
        public String option;
        /**
         * optionIndex is text, not a number, so compare it as a string.
         */
        public String optionIndex;
        boolean correctAnswer;

        public boolean getCorrectAnswer() {
            return correctAnswer;
        }
    }
}

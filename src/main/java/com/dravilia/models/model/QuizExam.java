/*
 * Describes a quiz exam by its id, image, question ids, linked video ids, course trees, flags,
 * time, creation date and status, plus a visibility flag and an attended count that callers set.
 * Questions are held as a list of id strings rather than full question objects. The list can be
 * replaced as a whole or extended one entry at a time.
 */
package com.dravilia.models.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class QuizExam {

    String _id;
    String image;
    /**
     * Declared as ArrayList to match setQuestions. setQuestion appends to this list, so the list
     * must be assigned before that method is used.
     */
    ArrayList<String> questions;
    List<String> videoIds;
    List<String> courseTree;
    boolean recommended;
    boolean testSeries;
    String category;
    String name;
    int time;
    /**
     * A java.util.Date, which is mutable. getCreatedAt returns this same object, so changing that
     * object changes this exam's value.
     */
    Date createdAt;
    String status;
    /**
     * Starts true, so an exam is visible until setVisible(false) is called; the getter is named
     * isVisible.
     */
    boolean isVisible = true;

    int attendedQuestionCount;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getId() {
        return _id;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getQuestions() {
        return questions;
    }

    public List<String> getVideoIds() {
        return videoIds;
    }

    public List<String> getCourseTree() {
        return courseTree;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isTestSeries() {
        return testSeries;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestions(ArrayList<String> questions) {
        this.questions = questions;
    }

    /**
     * Appends rather than replaces: if questions holds [a, b], setQuestion(c) leaves [a, b, c]. If
     * questions is still null, the add call throws NullPointerException.
     */
    public void setQuestion(String question) {
        this.questions.add(question);
    }

    public void setVideoIds(List<String> videoIds) {
        this.videoIds = videoIds;
    }

    public void setCourseTree(List<String> courseTree) {
        this.courseTree = courseTree;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setTestSeries(boolean testSeries) {
        this.testSeries = testSeries;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAttendedQuestionCount() {
        return attendedQuestionCount;
    }

    public void setAttendedQuestionCount(int attendedQuestionCount) {
        this.attendedQuestionCount = attendedQuestionCount;
    }

}

/*
 * A list of sub-topics, with two totals, courses and lectures, given alongside it in the answer.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.SubTopic;

import java.util.List;

public class SubTopicResponse {
    int courses;
    int lectures;
    List<SubTopic> data;

    public int getCourses() {
        return courses;
    }

    public int getLectures() {
        return lectures;
    }

    public List<SubTopic> getData() {
        return data;
    }
}

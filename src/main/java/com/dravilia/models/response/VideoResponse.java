package com.dravilia.models.response;

import com.dravilia.models.model.Course;

import java.util.List;

/**
 * A course tree with its subjects populated (course-tree/{id}?$populate=subjects).
 */
public class VideoResponse {
    List<Course.Subject> subjects;

    public List<Course.Subject> getSubjects() {
        return subjects;
    }
}

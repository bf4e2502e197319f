/*
 * A course plan as this parser reads it: the same course and dates as MyCoursePlan plus createdAt,
 * with no setters, so its values stay as parsed.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.CourseId;

import java.util.Date;

/**
 * One element of check-course-plan, which MyCoursePlan also parses.
 */
public class CheckCoursePlanResponse {
    CourseId courseId;
    Date createdAt;
    Date startDate;
    Date endDate;

    public CourseId getCourseId() {
        return courseId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}

/*
 * A user's plan for one course with its start and end dates; unlike the other parser, endDate can
 * be replaced through a setter.
 */
package com.dravilia.models.model;

import java.util.Date;

/**
 * One element of check-course-plan, which CheckCoursePlanResponse also parses.
 */
public class MyCoursePlan {
    CourseId courseId;
    Date startDate;
    Date endDate;

    public CourseId getCourseId() {
        return courseId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}

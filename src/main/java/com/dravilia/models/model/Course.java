/*
 * Describes a course with its plans, an attached MyCoursePlan and an image number. Three nested
 * static holders describe a tree of subjects, a single subject and a single topic.
 */
package com.dravilia.models.model;

import java.util.List;

@SuppressWarnings("unused")
public class Course {

    String _id;
    String name;
    String description;
    int order;
    /**
     * Only coursePlans and myCoursePlan can be replaced after creation; the other content fields
     * have getters only, so only same-package code or reflection can set them.
     */
    List<CoursePlan> coursePlans;

    MyCoursePlan myCoursePlan;
    /**
     * Starts at 0 and changes only through setImageRandomNo; nothing in this class chooses or
     * limits its value.
     */
    int imageRandomNo = 0;

    public int getImageRandomNo() {
        return imageRandomNo;
    }

    public void setImageRandomNo(int imageRandomNo) {
        this.imageRandomNo = imageRandomNo;
    }

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getOrder() {
        return order;
    }

    public List<CoursePlan> getCoursePlans() {
        return coursePlans;
    }

    public void setCoursePlans(List<CoursePlan> coursePlans) {
        this.coursePlans = coursePlans;
    }

    public MyCoursePlan getMyCoursePlan() {
        return myCoursePlan;
    }

    public void setMyCoursePlan(MyCoursePlan myCoursePlan) {
        this.myCoursePlan = myCoursePlan;
    }

    /**
     * Inside Course, the simple name CourseTree means this nested class, not the top-level
     * com.dravilia.models.model.CourseTree.
     */
    public static class CourseTree {
        List<Subject> subjects;

        public List<Subject> getSubjects() {
            return subjects;
        }
    }

    /**
     * Subject and Topic each pair an id with one text value and have no setters.
     */
    public static class Subject {
        String _id;
        String subject;

        public String getId() {
            return _id;
        }

        public String getSubject() {
            return subject;
        }
    }

    public static class Topic {
        String _id;
        String topic;

        public String getId() {
            return _id;
        }

        public String getTopic() {
            return topic;
        }
    }
}

/*
 * Describes a course tree entry with its name, full name, description, order and a list of priced
 * plans, along with a MyCoursePlan and an image number that callers can set.
 */
package com.dravilia.models.model;

import java.util.List;

@SuppressWarnings("unused")
public class CourseAndPlan {
    String courseTreeId;
    String description;
    String fullName;
    String name;
    int order;

    List<Plan> plans;

    MyCoursePlan myCoursePlan;
    int imageRandomNo = 0;

    /**
     * Returns courseTreeId; this class has no separate id field.
     */
    public String getId() {
        return courseTreeId;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public MyCoursePlan getMyCoursePlan() {
        return myCoursePlan;
    }

    public void setMyCoursePlan(MyCoursePlan myCoursePlan) {
        this.myCoursePlan = myCoursePlan;
    }

    public void setImageRandomNo(int imageRandomNo) {
        this.imageRandomNo = imageRandomNo;
    }

    public int getImageRandomNo() {
        return imageRandomNo;
    }

    /**
     * Not static, so each Plan belongs to an enclosing CourseAndPlan, and code outside that
     * instance must write outer.new Plan() to create one. It holds the same price, actual price
     * and duration numbers as CoursePlan.
     */
    public class Plan {

        String coursePlanId;
        int actualPrice;
        int price;
        int duration;

        public String getCoursePlanId() {
            return coursePlanId;
        }

        public int getActualPrice() {
            return actualPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getDuration() {
            return duration;
        }
    }

}

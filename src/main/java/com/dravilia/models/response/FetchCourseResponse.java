package com.dravilia.models.response;

/**
 * Boxed because callers call toString / intValue on them. lowestDuration is in days.
 */
public class FetchCourseResponse {
    String _id;
    String name;
    Integer lowestPrice;
    Integer lowestActualPrice;
    Integer lowestDuration;

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public Integer getLowestPrice() {
        return lowestPrice;
    }

    public Integer getLowestActualPrice() {
        return lowestActualPrice;
    }

    public Integer getLowestDuration() {
        return lowestDuration;
    }
}

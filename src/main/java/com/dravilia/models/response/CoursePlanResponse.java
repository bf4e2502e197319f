/*
 * Wraps the list of course plans that comes under the coursePlans key.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.CoursePlan;

import java.util.List;

public class CoursePlanResponse {
    List<CoursePlan> coursePlans;

    public List<CoursePlan> getCoursePlans() {
        return coursePlans;
    }
}

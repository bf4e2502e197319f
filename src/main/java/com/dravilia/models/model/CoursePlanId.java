/*
 * Pairs a course plan id with a price, exposed only through getters.
 */
package com.dravilia.models.model;

public class CoursePlanId {
    String _id;
    int price;

    public String get_id() {
        return _id;
    }

    public int getPrice() {
        return price;
    }
}

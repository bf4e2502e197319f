/*
 * Holds one course plan's id, price, actual price and duration; all the numbers are ints, so no
 * fractional amount can be stored.
 */
package com.dravilia.models.model;

@SuppressWarnings("unused")
public class CoursePlan {
    String _id;
    int price;
    int actualPrice;
    int duration;

    public String getId() {
        return _id;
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

/*
 * Wraps a single course tree id, read through getId.
 */
package com.dravilia.models.model;

public class CourseTree {
    String _id;

    public String getId() {
        return _id;
    }
}

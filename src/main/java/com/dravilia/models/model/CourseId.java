/*
 * Pairs a course id with its name, both readable through getters only.
 */
package com.dravilia.models.model;

public class CourseId {
    String _id;
    String name;

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }
}

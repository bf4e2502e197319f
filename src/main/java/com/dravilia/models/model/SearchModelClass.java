/*
 * A search hit with only an id and a display name.
 */
package com.dravilia.models.model;

public class SearchModelClass {
    String _id;
    String name;

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }
}

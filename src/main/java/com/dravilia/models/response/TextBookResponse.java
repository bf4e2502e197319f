/*
 * Wraps the list of text books that comes under data.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.TextBook;

import java.util.List;

public class TextBookResponse {
    List<TextBook> data;

    public List<TextBook> getData() {
        return data;
    }
}

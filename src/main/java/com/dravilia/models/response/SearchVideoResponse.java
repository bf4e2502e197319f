/*
 * Search results: a list of videos under data, read through the field or the getter.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.SearchVideoResponseDtls;

import java.util.List;

public class SearchVideoResponse {
    public List<SearchVideoResponseDtls> data;

    public List<SearchVideoResponseDtls> getData() {
        return data;
    }
}

/*
 * Wraps the latest-news list that comes under the latestNewsDetails key.
 */
package com.dravilia.models.response;

import java.util.ArrayList;

public class LatestNews {
    ArrayList<LatestNewsDetails> latestNewsDetails;

    public ArrayList<LatestNewsDetails> getLatestNewsDetails() {
        return latestNewsDetails;
    }
}

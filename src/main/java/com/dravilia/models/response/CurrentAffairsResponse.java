/*
 * Current-affairs items under data, as a public list read directly.
 */
package com.dravilia.models.response;

import java.util.ArrayList;

public class CurrentAffairsResponse {
    public ArrayList<CurrentAffairsResponseDetails> data;
}

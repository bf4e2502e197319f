// Stand-in for the Branch SDK's io.branch.referral.util.BranchEvent: logged events are only recorded here.
package io.branch.referral.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BranchEvent {

    /** Names of the logged events, in order. */
    public static final List<String> events = new ArrayList<>();

    private final String eventName;

    public BranchEvent(String eventName) {
        this.eventName = eventName;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        return this;
    }

    public BranchEvent setCustomerEventAlias(String alias) {
        return this;
    }

    public boolean logEvent(Context context) {
        events.add(eventName);
        return true;
    }
}

// Stand-in for the Branch SDK's io.branch.referral.Branch (attribution). No server here: every
// session callback answers with no referral (empty params, no error) on the main looper.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Branch {

    private static final Branch INSTANCE = new Branch();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /**
     * This stub does nothing here, whereas the Branch SDK turns on its debug logging.
     */
    public static void enableLogging() {
    }

    public static Branch getAutoInstance(Context context) {
        return INSTANCE;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * This stub ignores the link URI, whereas Branch reads the referring link from it.
         */
        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        public void init() {
            if (callback != null) {
                BranchReferralInitListener listener = callback;
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(new JSONObject(), null));
            }
        }

        public void reInit() {
            init();
        }
    }
}

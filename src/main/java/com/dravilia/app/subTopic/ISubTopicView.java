/*
 * Callbacks a presenter invokes on the sub-topic screen once loading sub-topics, bookmarking or
 * fetching share text succeeds.
 */
package com.dravilia.app.subTopic;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.SubTopicResponse;

public interface ISubTopicView extends IBaseView {

    void getSubTopicsSuccess(SubTopicResponse response);

    void bookmarkedSuccess();

    void getShareTextSuccess(String courseId, String subTopicId, String text);
}

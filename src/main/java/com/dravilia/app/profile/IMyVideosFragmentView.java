/*
 * Callback that delivers the recently watched videos for a course.
 */
package com.dravilia.app.profile;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.model.RecentVideo;

import java.util.List;

public interface IMyVideosFragmentView extends IBaseView {
    public void getMyVideosDetailsSuccess(List<RecentVideo> data);
}

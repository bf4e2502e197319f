/*
 * Callbacks the search presenter invokes after a bookmark is saved and when a search returns
 * results.
 */
package com.dravilia.app.search;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.SearchVideoResponse;

public interface IVideoSearchActivityView extends IBaseView {
    void bookmarkedSuccess(String bookmarkType);
    void getSearchVideoSuccess(SearchVideoResponse response);
}

/*
 * Callbacks a bookmarks presenter uses to deliver loaded lists per tab and confirm a deletion.
 */
package com.dravilia.app.bookmarks;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.Bookmark;

import java.util.List;

public interface IBookmarkFragmentView extends IBaseView {
    void getBookmarksSuccess(List<Bookmark> capsulesList,List<Bookmark> mustWatchList,List<Bookmark> watchLaterList);

    void deleteBookmarkSuccess(int position);
}

/*
 * Callback an implementer receives when a bookmark has been added.
 */
package com.dravilia.app.bookmarks;

public interface BookmarkListener {
    public void onBookmarkAdded();
}

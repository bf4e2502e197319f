/*
 * HomeFragment asks MainActivity through this to switch to the videos tab.
 */
package com.dravilia.app.mainActivity;

public interface VideoTabListener {
    void onShowVideos();
}

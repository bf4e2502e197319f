/*
 * Single no-argument callback, onSaveRecentVideo, with nothing returned.
 */
package com.dravilia.app.home;

public interface RecentVideoListener {
  void onSaveRecentVideo();
}

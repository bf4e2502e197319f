/*
 * Callback MainActivity fires when the exams view scrolls to its bottom.
 */
package com.dravilia.app.mainActivity;

public interface LoadMoreListener {
  void onLoadMore();
}

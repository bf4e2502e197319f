/*
 * Single callback, onSendPracticeQuestionCount, taking no arguments and returning nothing.
 */
package com.dravilia.app.home;

public interface PracticeQuestionListener {
  void onSendPracticeQuestionCount();
}

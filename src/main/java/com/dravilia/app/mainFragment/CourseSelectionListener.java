/*
 * Carries the chosen course id; MainActivity registers through MainFragment's static field.
 */
package com.dravilia.app.mainFragment;

public interface CourseSelectionListener {
   void onCourseSelected(String selectedCourseId);
}

/*
 * Callbacks CourseAdapter sends with the position of the clicked card.
 */
package com.dravilia.app.mainFragment;

public interface CourseCardClickListener {
    void selectCourse(int position);
    void getSampleVideo(int position);
    void buyCourse(int position);
}

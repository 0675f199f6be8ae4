/*
 * Supplies the navigation request that takes the course screen to the video screen, with no
 * arguments.
 */
package com.calnobex.english.ui.course;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class CourseFragmentDirections {
  private CourseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCourseFragmentToVideoFragment() {
    // Returns a fresh object per call that carries only the action id.
    return new ActionOnlyNavDirections(R.id.action_courseFragment_to_videoFragment);
  }
}

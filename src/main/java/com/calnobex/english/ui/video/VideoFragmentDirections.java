/*
 * Supplies the video screen's one navigation request, an action named for the screen itself that
 * carries no arguments.
 */
package com.calnobex.english.ui.video;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class VideoFragmentDirections {
  private VideoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVideoFragmentSelf() {
    // The navigation graph resolves this id to its target.
    return new ActionOnlyNavDirections(R.id.action_videoFragment_self);
  }
}

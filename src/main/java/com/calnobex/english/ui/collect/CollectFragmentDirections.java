/*
 * Builds argument-free navigation requests from the collect screen to the video screen for a
 * NavController to follow.
 */
package com.calnobex.english.ui.collect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class CollectFragmentDirections {
  /**
   * Private, since only the static factory is used.
   */
  private CollectFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectFragment_to_videoFragment);
  }
}

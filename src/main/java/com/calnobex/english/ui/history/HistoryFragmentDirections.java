/*
 * Supplies the navigation request from the history screen to the video screen, with no arguments.
 */
package com.calnobex.english.ui.history;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class HistoryFragmentDirections {
  private HistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHistoryFragmentToVideoFragment() {
    // NavController.navigate fails if the current destination has no action with this id.
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_videoFragment);
  }
}

/*
 * Supplies the home screen's two argument-free navigation requests, one to the video screen and
 * one to the web screen.
 */
package com.calnobex.english.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToVideoFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_videoFragment);
  }

  /**
   * Has the same form as the video action and differs only in the action id.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_webFragment);
  }
}

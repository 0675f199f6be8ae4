/*
 * Supplies the navigation request from the explore screen to the web screen, with no arguments.
 */
package com.calnobex.english.ui.explore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class ExploreFragmentDirections {
  /**
   * Not instantiable; callers use the static factory.
   */
  private ExploreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionExploreFragmentToWebFragment() {
    return new ActionOnlyNavDirections(R.id.action_exploreFragment_to_webFragment);
  }
}

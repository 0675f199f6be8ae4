/*
 * Supplies argument-free navigation requests from the mine screen to five destinations: about,
 * opinion, privacy, collect and history. Each factory wraps one action id in a new
 * ActionOnlyNavDirections, which a NavController then resolves against the current destination.
 */
package com.calnobex.english.ui.mine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calnobex.english.R;

public class MineFragmentDirections {
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_aboutFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToOpinionFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_opinionFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToPrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_privacyFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToCollectFragment() {
    // The collect and history screens lead on to the video screen through their own direction
    // classes.
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_collectFragment);
  }

  @NonNull
  public static NavDirections actionMineFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineFragment_to_historyFragment);
  }
}

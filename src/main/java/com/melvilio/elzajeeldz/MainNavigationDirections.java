package com.melvilio.elzajeeldz;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The Safe-Args directions of the root graph main_navigation (its global actions), as the
 * Navigation Safe-Args plugin would generate them.
 */
public class MainNavigationDirections {
  private MainNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
  }
}

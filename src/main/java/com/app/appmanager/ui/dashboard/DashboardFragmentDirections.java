/*
 * Builds the navigation action from the dashboard to the detail screen, with an optional int id.
 * DetailActivityArgs.fromBundle reads it back and takes -1 when no id was set.
 */
package com.app.appmanager.ui.dashboard;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.app.appmanager.R;
import java.lang.Override;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationDashboardToDetailActivity actionNavigationDashboardToDetailActivity(
      ) {
    return new ActionNavigationDashboardToDetailActivity();
  }

  public static class ActionNavigationDashboardToDetailActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationDashboardToDetailActivity() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationDashboardToDetailActivity setId(int id) {
      // The int is boxed into the raw map and is unboxed by getArguments() and getId().
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      } else {
        // When setId was never called, -1 is sent, the same default that DetailActivityArgs uses.
        __result.putInt("id", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_dashboard_to_detailActivity;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      // Call this only after setId. Until then the map has no entry, and unboxing null throws,
      // even though getArguments() would send -1.
      return (int) arguments.get("id");
    }
  }
}

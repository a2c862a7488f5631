/*
 * Builds the navigation action from the backup list to the backup detail screen, carrying
 * backupPath. BackupDetailActivityArgs.fromBundle reads the Bundle that getArguments() returns,
 * under the same key.
 */
package com.app.appmanager.ui.backup;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.app.appmanager.R;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class BackupFragmentDirections {
  private BackupFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationBackupToBackupDetailActivity actionNavigationBackupToBackupDetailActivity(
      @Nullable String backupPath) {
    return new ActionNavigationBackupToBackupDetailActivity(backupPath);
  }

  public static class ActionNavigationBackupToBackupDetailActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationBackupToBackupDetailActivity(@Nullable String backupPath) {
      // The key is always stored, even for null, so getArguments() always writes it and the reader
      // on the other side never throws for a missing key.
      this.arguments.put("backupPath", backupPath);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check always passes, because the constructor always puts the key.
      if (arguments.containsKey("backupPath")) {
        String backupPath = (String) arguments.get("backupPath");
        __result.putString("backupPath", backupPath);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The destination comes from the navigation graph's action id, not from a class.
      return R.id.action_navigation_backup_to_backupDetailActivity;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBackupPath() {
      return (String) arguments.get("backupPath");
    }
  }
}

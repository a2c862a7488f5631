/*
 * Reads the backup detail screen's arguments from its launch Bundle. backupPath must be present as
 * a key, while its value may be null.
 */
package com.app.appmanager.ui.backup;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import java.lang.IllegalArgumentException;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class BackupDetailActivityArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BackupDetailActivityArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BackupDetailActivityArgs fromBundle(@NonNull Bundle bundle) {
    BackupDetailActivityArgs __result = new BackupDetailActivityArgs();
    // The class loader is set before any value is read from the Bundle.
    bundle.setClassLoader(BackupDetailActivityArgs.class.getClassLoader());
    // Only the key has to be present, so a Bundle that maps backupPath to null passes and
    // getBackupPath() then gives null.
    if (bundle.containsKey("backupPath")) {
      String backupPath;
      backupPath = bundle.getString("backupPath");
      __result.arguments.put("backupPath", backupPath);
    } else {
      // A missing key fails here, at the time the arguments are read, because the argument has no
      // default.
      throw new IllegalArgumentException("Required argument \"backupPath\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBackupPath() {
    return (String) arguments.get("backupPath");
  }
}

/*
 * Reads the detail screen's id from its launch Bundle and falls back to -1 when the key is absent,
 * which is the value DashboardFragmentDirections sends when setId was never called.
 */
package com.app.appmanager.ui.detail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.lang.SuppressWarnings;
import java.util.HashMap;

public class DetailActivityArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DetailActivityArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailActivityArgs fromBundle(@NonNull Bundle bundle) {
    DetailActivityArgs __result = new DetailActivityArgs();
    bundle.setClassLoader(DetailActivityArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      int id;
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      // A -1 stored here means that no id was given, so getId() never has null to unbox.
      __result.arguments.put("id", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    return (int) arguments.get("id");
  }
}

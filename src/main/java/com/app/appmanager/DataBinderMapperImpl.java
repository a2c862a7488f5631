/*
 * Turns a layout resource id or a root-view tag into this app's binding class for that layout.
 * getDataBinder converts the resource id through a static sparse table into a small local number,
 * checks that the root view carries the matching "layout/NAME_0" tag, and constructs the binding.
 * getLayoutId runs the reverse lookup, from tag to resource id. The tag table and the BR-name
 * table live in nested holder classes, so each is filled only when it is first read.
 * collectDependencies names the extension library's mapper so that the merged mapper also consults
 * it for layouts not listed here.
 */
package com.app.appmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.appmanager.databinding.ActivityBackupDetailBindingImpl;
import com.app.appmanager.databinding.ActivityDetailBindingImpl;
import com.app.appmanager.databinding.AdUnifiedBindingImpl;
import com.app.appmanager.databinding.EmptyItemBindingImpl;
import com.app.appmanager.databinding.EmptyPageBindingImpl;
import com.app.appmanager.databinding.FragmentBackupBindingImpl;
import com.app.appmanager.databinding.FragmentSettingsBindingImpl;
import com.app.appmanager.databinding.FragmentUygulamalarBindingImpl;
import com.app.appmanager.databinding.ItemActionBindingImpl;
import com.app.appmanager.databinding.ItemAppBindingImpl;
import com.app.appmanager.databinding.ItemDetailBindingImpl;
import com.app.appmanager.databinding.ItemFolderBindingImpl;
import com.app.appmanager.databinding.ItemPermissionBindingImpl;
import com.app.appmanager.databinding.ItemSubFolderBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this app's data-binding layouts, by layout id and by their root tag "layout/NAME_0", to
 * their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout has no binding class here.
   */
  private static final int LAYOUT_ACTIVITYBACKUPDETAIL = 1;
  private static final int LAYOUT_ACTIVITYDETAIL = 2;
  private static final int LAYOUT_ADUNIFIED = 3;
  private static final int LAYOUT_EMPTYITEM = 4;
  private static final int LAYOUT_EMPTYPAGE = 5;
  private static final int LAYOUT_FRAGMENTBACKUP = 6;
  private static final int LAYOUT_FRAGMENTSETTINGS = 7;
  private static final int LAYOUT_FRAGMENTUYGULAMALAR = 8;
  private static final int LAYOUT_ITEMACTION = 9;
  private static final int LAYOUT_ITEMAPP = 10;
  private static final int LAYOUT_ITEMDETAIL = 11;
  private static final int LAYOUT_ITEMFOLDER = 12;
  private static final int LAYOUT_ITEMPERMISSION = 13;
  private static final int LAYOUT_ITEMSUBFOLDER = 14;

  /**
   * Maps each resource id to its local number, one entry for each of the 14 layouts with a binding
   * class. The static block below fills it when the class loads, and after that it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.activity_backup_detail, LAYOUT_ACTIVITYBACKUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.ad_unified, LAYOUT_ADUNIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.empty_page, LAYOUT_EMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.fragment_uygulamalar, LAYOUT_FRAGMENTUYGULAMALAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_action, LAYOUT_ITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_detail, LAYOUT_ITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.appmanager.R.layout.item_sub_folder, LAYOUT_ITEMSUBFOLDER);
  }

  /**
   * Returns null, rather than throwing, for a layout id that is not in the table. For example,
   * R.layout.item_app gives 10, the tag must then equal "layout/item_app_0", and an
   * ItemAppBindingImpl is built on the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout compiler sets this tag on the root. A view inflated without data binding has
      // none, and that case is reported before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Suppose a root tagged
      // "layout/item_folder_0" arrives with item_app's id: it throws IllegalArgumentException
      // instead of being bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPDETAIL: {
          if ("layout/activity_backup_detail_0".equals(tag)) {
            return new ActivityBackupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADUNIFIED: {
          if ("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYITEM: {
          if ("layout/empty_item_0".equals(tag)) {
            return new EmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYPAGE: {
          if ("layout/empty_page_0".equals(tag)) {
            return new EmptyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUYGULAMALAR: {
          if ("layout/fragment_uygulamalar_0".equals(tag)) {
            return new FragmentUygulamalarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uygulamalar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTION: {
          if ("layout/item_action_0".equals(tag)) {
            return new ItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAIL: {
          if ("layout/item_detail_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBFOLDER: {
          if ("layout/item_sub_folder_0".equals(tag)) {
            return new ItemSubFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_folder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since every local number 1 to 14 either returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Null or empty arrays return null before any lookup. For a known layout this only checks that
   * the first view has a tag, then returns null for every layout, so no binding here is built from
   * several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: the tag "layout/empty_page_0" gives
   * R.layout.empty_page. Null and unknown tags give 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup runs its static block, so the map is filled on the
    // first call and reused afterwards. The null check guards the unboxing, since HashMap.get
    // returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0, because SparseArray.get yields null for missing keys and
   * 0 is the only key stored.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new extension mapper, and the list is sized for that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.app.extension.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so its table exists only after the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys are the exact tags that getDataBinder compares against. A new layout therefore needs
   * a matching entry here, one in INTERNAL_LAYOUT_ID_LOOKUP, a constant, and a case in the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_backup_detail_0", com.app.appmanager.R.layout.activity_backup_detail);
      sKeys.put("layout/activity_detail_0", com.app.appmanager.R.layout.activity_detail);
      sKeys.put("layout/ad_unified_0", com.app.appmanager.R.layout.ad_unified);
      sKeys.put("layout/empty_item_0", com.app.appmanager.R.layout.empty_item);
      sKeys.put("layout/empty_page_0", com.app.appmanager.R.layout.empty_page);
      sKeys.put("layout/fragment_backup_0", com.app.appmanager.R.layout.fragment_backup);
      sKeys.put("layout/fragment_settings_0", com.app.appmanager.R.layout.fragment_settings);
      sKeys.put("layout/fragment_uygulamalar_0", com.app.appmanager.R.layout.fragment_uygulamalar);
      sKeys.put("layout/item_action_0", com.app.appmanager.R.layout.item_action);
      sKeys.put("layout/item_app_0", com.app.appmanager.R.layout.item_app);
      sKeys.put("layout/item_detail_0", com.app.appmanager.R.layout.item_detail);
      sKeys.put("layout/item_folder_0", com.app.appmanager.R.layout.item_folder);
      sKeys.put("layout/item_permission_0", com.app.appmanager.R.layout.item_permission);
      sKeys.put("layout/item_sub_folder_0", com.app.appmanager.R.layout.item_sub_folder);
    }
  }
}

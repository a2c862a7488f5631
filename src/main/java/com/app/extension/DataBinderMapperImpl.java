/*
 * Turns a layout id and an inflated root view into the matching binding object for three layouts.
 * It also maps root tags back to layout ids and maps binding-variable ids to their names.
 */
package com.app.extension;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.extension.databinding.RectangleButtonBindingImpl;
import com.app.extension.databinding.SelectWithTextItemBindingImpl;
import com.app.extension.databinding.WarningBottomsheetBindingImpl;

import java.util.HashMap;

/**
 * Maps the library's data-binding layouts (rectangle_button, select_with_text_item,
 * warning_bottomsheet) to their binding classes, by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_RECTANGLEBUTTON = 1;

  private static final int LAYOUT_SELECTWITHTEXTITEM = 2;

  private static final int LAYOUT_WARNINGBOTTOMSHEET = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rectangle_button, LAYOUT_RECTANGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_with_text_item, LAYOUT_SELECTWITHTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_bottomsheet, LAYOUT_WARNINGBOTTOMSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.select_with_text_item gives 2, and any other layout id gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies which layout variant was inflated, so a root without a tag
      // cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECTANGLEBUTTON: {
          // The tag has to name the same layout as layoutId, or the call throws instead of binding
          // a mismatched view.
          if ("layout/rectangle_button_0".equals(tag)) {
            return new RectangleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rectangle_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTWITHTEXTITEM: {
          if ("layout/select_with_text_item_0".equals(tag)) {
            return new SelectWithTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_with_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARNINGBOTTOMSHEET: {
          if ("layout/warning_bottomsheet_0".equals(tag)) {
            return new WarningBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_bottomsheet is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the library's layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks above: "layout/rectangle_button_0" gives
    // R.layout.rectangle_button.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/rectangle_button_0", R.layout.rectangle_button);
      sKeys.put("layout/select_with_text_item_0", R.layout.select_with_text_item);
      sKeys.put("layout/warning_bottomsheet_0", R.layout.warning_bottomsheet);
    }
  }
}

/*
 * Resolves data binding classes for the one layout registered here, the save-photo dialog, in both
 * directions: from layout id to a binding object, and from view tag string to layout id.
 * getDataBinder turns the layout id into a local index, checks the root view's tag against the
 * expected string, and then builds a DlgSavePhotoBindingImpl. collectDependencies returns the base
 * adapters mapper as its one dependency. The lookup tables are filled once in static initializers
 * and are only read afterwards.
 */
package com.eldavel.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldavel.library.databinding.DlgSavePhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for dlg_save_photo; it must be above 0 because the lookup below uses 0 to mean an
   * unknown layout.
   */
  private static final int LAYOUT_DLGSAVEPHOTO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_save_photo, LAYOUT_DLGSAVEPHOTO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrLookup.BR_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id other than
    // dlg_save_photo skips the block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_DLGSAVEPHOTO) {
        // The tag written by the layout must match exactly; a view tagged for another layout, or
        // with any other value, is rejected before a binding is built.
        if (!"layout/dlg_save_photo_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dlg_save_photo is invalid. Received: " + tag);
        }
        return new DlgSavePhotoBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutLookup.LAYOUT_IDS.get(tag);
    // An unregistered tag also yields 0, the same result as a null tag.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views: the method only checks that the first view of
    // a registered layout carries a tag, then returns null in every case.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1);

    static {
      LAYOUT_IDS.put("layout/dlg_save_photo_0", R.layout.dlg_save_photo);
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

    static {
      // Only id 0 is named; SparseArray.get returns null for any other id.
      BR_NAMES.put(0, "_all");
    }
  }
}

/*
 * Maps a layout id and a tagged root view to a binding for the one layout this module owns, and
 * maps that root tag back to the layout id. Lookups first turn the layout id into a local constant
 * through layoutIds. An id that layoutIds doesn't hold yields null from every method, and the
 * settings layout's view must carry the expected tag or the call throws.
 */
package com.ralrobex.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xr.funxingshun.R;

import databinding.FragmentMenuBindingImpl;

/**
 * Mapper of the settings module: it knows the menu fragment's layout only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a layout this class does not handle.
   */
  private static final int LAYOUT_FRAGMENTMENU = 1;

  /**
   * Maps a layout resource id to its local constant; sized for one entry.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTMENU) {
        // Only the tag "layout/fragment_menu_0" builds a binding; any other tag on this layout
        // throws.
        if ("layout/fragment_menu_0".equals(tag)) {
          return new FragmentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form builds nothing: a null or empty array gives null, and a known layout whose
    // first view lacks a tag throws. Every other case returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Finds the layout of a root tag, for DataBindingUtil.bind(View); 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Uses the same tag string that getDataBinder checks, so both directions agree.
    return "layout/fragment_menu_0".equals(tag) ? R.layout.fragment_menu : 0;
  }

  /**
   * The menu layout declares no variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}

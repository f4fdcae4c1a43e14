/*
 * Maps this module's layout resources to data binding classes for DataBindingUtil. layoutIds turns
 * a resource id into a local index from 1 to 9. getDataBinder switches on that index, checks the
 * root view's tag against the expected layout tag and builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id, through the lazily loaded
 * InnerLayoutIdLookup. collectDependencies names two other mappers that the data binding library
 * also consults.
 */
package com.ralrobex.pic_toolslibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xr.funxingshun.R;

import app.ui.databinding.ActivityAboutBindingImpl;
import app.ui.databinding.ActivityImageBindingImpl;
import app.ui.databinding.ActivityMainBindingImpl;
import databinding.ActivityPictureSketchBindingImpl;
import databinding.ActivityPictureTextBindingImpl;
import app.ui.databinding.ActivitySeekBindingImpl;
import app.ui.databinding.ActivitySettingBindingImpl;
import app.ui.databinding.FragmentHomeBindingImpl;
import databinding.TitleBarToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices must stay above 0, because getDataBinder treats 0, the SparseIntArray default
   * for a missing key, as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYABOUTTOOL = 1;

  private static final int LAYOUT_ACTIVITYPICTURECOMPRESS = 4;

  private static final int LAYOUT_ACTIVITYPICTURELOWPOLY = 5;

  private static final int LAYOUT_ACTIVITYPICTUREPIXEL = 6;

  private static final int LAYOUT_ACTIVITYPICTURESKETCH = 7;

  private static final int LAYOUT_ACTIVITYPICTURETEXT = 8;

  private static final int LAYOUT_ACTIVITYPICTOOLSMAIN = 2;

  private static final int LAYOUT_ACTIVITYPICTOOLSSETTING = 3;

  private static final int LAYOUT_TITLEBARTOOL = 9;

  /**
   * Keyed by R.layout id, with capacity 9 for the nine entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_about_tool, LAYOUT_ACTIVITYABOUTTOOL);
    layoutIds.put(R.layout.activity_pic_tools_main, LAYOUT_ACTIVITYPICTOOLSMAIN);
    layoutIds.put(R.layout.activity_pic_tools_setting, LAYOUT_ACTIVITYPICTOOLSSETTING);
    layoutIds.put(R.layout.activity_picture_compress, LAYOUT_ACTIVITYPICTURECOMPRESS);
    layoutIds.put(R.layout.activity_picture_lowpoly, LAYOUT_ACTIVITYPICTURELOWPOLY);
    layoutIds.put(R.layout.activity_picture_pixel, LAYOUT_ACTIVITYPICTUREPIXEL);
    layoutIds.put(R.layout.activity_picture_sketch, LAYOUT_ACTIVITYPICTURESKETCH);
    layoutIds.put(R.layout.activity_picture_text, LAYOUT_ACTIVITYPICTURETEXT);
    layoutIds.put(R.layout.title_bar_tool, LAYOUT_TITLEBARTOOL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrobex.setting.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for a layout id not in the table, for example another module's layout, so the
    // method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout variant, and a missing tag is treated as an error rather
      // than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its layout; any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTTOOL: {
          if ("layout/activity_about_tool_0".equals(tag)) {
            // AboutToolActivity stores the result for activity_about_tool in an
            // ActivityAboutBinding field, so this pair must stay in step with that field's type.
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTOOLSMAIN: {
          if ("layout/activity_pic_tools_main_0".equals(tag)) {
            // Several pairs here, such as activity_pic_tools_main with FragmentHomeBindingImpl,
            // use class names unlike their layout names; these pairs decide which class a caller
            // gets.
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_tools_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTOOLSSETTING: {
          if ("layout/activity_pic_tools_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_tools_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURECOMPRESS: {
          if ("layout/activity_picture_compress_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURELOWPOLY: {
          if ("layout/activity_picture_lowpoly_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_lowpoly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREPIXEL: {
          if ("layout/activity_picture_pixel_0".equals(tag)) {
            return new ActivitySeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_pixel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESKETCH: {
          if ("layout/activity_picture_sketch_0".equals(tag)) {
            return new ActivityPictureSketchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_sketch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURETEXT: {
          if ("layout/activity_picture_text_0".equals(tag)) {
            return new ActivityPictureTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARTOOL: {
          if ("layout/title_bar_tool_0".equals(tag)) {
            return new TitleBarToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar_tool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the overload for layouts with several roots; a null or empty array gives null.
    if(views == null || views.length == 0) {
        return null;
    }
    // A known layout still needs a tagged first root, but no layout here has a multi-root binding,
    // so the result after the check is null.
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
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes to the resource id; a miss gives 0 instead of a NullPointerException from unboxing
    // null.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * No layout of this module declares variables, so no BR id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class, so its static map is built on the first getLayoutId call rather than when the
   * mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // The keys repeat the exact tags checked in getDataBinder, so a change to a tag must be made
      // in both places.
      sKeys.put("layout/activity_about_tool_0", R.layout.activity_about_tool);
      sKeys.put("layout/activity_pic_tools_main_0", R.layout.activity_pic_tools_main);
      sKeys.put("layout/activity_pic_tools_setting_0", R.layout.activity_pic_tools_setting);
      sKeys.put("layout/activity_picture_compress_0", R.layout.activity_picture_compress);
      sKeys.put("layout/activity_picture_lowpoly_0", R.layout.activity_picture_lowpoly);
      sKeys.put("layout/activity_picture_pixel_0", R.layout.activity_picture_pixel);
      sKeys.put("layout/activity_picture_sketch_0", R.layout.activity_picture_sketch);
      sKeys.put("layout/activity_picture_text_0", R.layout.activity_picture_text);
      sKeys.put("layout/title_bar_tool_0", R.layout.title_bar_tool);
    }
  }
}

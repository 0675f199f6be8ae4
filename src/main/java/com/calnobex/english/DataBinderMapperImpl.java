/*
 * Turns inflated item layouts into their binding objects, and translates between layout tags,
 * layout resource ids and bindable variable names. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local index. A switch on that index then checks the root
 * view's tag and builds the matching Impl class. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into
 * names through InnerBrLookup. The tag strings in the switch and in InnerLayoutIdLookup must stay
 * identical for both directions to agree.
 */
package com.calnobex.english;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnobex.english.databinding.ItemArticleBindingImpl;
import com.calnobex.english.databinding.ItemCourseImageBindingImpl;
import com.calnobex.english.databinding.ItemImageHorBindingImpl;
import com.calnobex.english.databinding.ItemImageVerBindingImpl;
import com.calnobex.english.databinding.ItemMineBindingImpl;
import com.calnobex.english.databinding.ItemVerticalBindingImpl;
import com.calnobex.english.databinding.ItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean an unknown layout.
   */
  private static final int LAYOUT_ITEMARTICLE = 1;

  private static final int LAYOUT_ITEMCOURSEIMAGE = 2;

  private static final int LAYOUT_ITEMIMAGEHOR = 3;

  private static final int LAYOUT_ITEMIMAGEVER = 4;

  private static final int LAYOUT_ITEMMINE = 5;

  private static final int LAYOUT_ITEMVERTICAL = 6;

  private static final int LAYOUT_ITEMVIDEO = 7;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants, it holds exactly the seven
   * layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_course_image, LAYOUT_ITEMCOURSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_image_hor, LAYOUT_ITEMIMAGEHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_image_ver, LAYOUT_ITEMIMAGEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_vertical, LAYOUT_ITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnobex.english.R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_mine yields 5 and reaches the LAYOUT_ITEMMINE case, while a layout
    // absent from the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws before the switch, so a known layout whose root has no tag fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMARTICLE: {
          // The tag must equal exactly the string for this layout; any other tag, such as one
          // belonging to a different layout, throws IllegalArgumentException rather than building
          // a mismatched binding.
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEIMAGE: {
          if ("layout/item_course_image_0".equals(tag)) {
            return new ItemCourseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEHOR: {
          if ("layout/item_image_hor_0".equals(tag)) {
            return new ItemImageHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVER: {
          if ("layout/item_image_ver_0".equals(tag)) {
            return new ItemImageVerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_ver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICAL: {
          if ("layout/item_vertical_0".equals(tag)) {
            return new ItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this multi-root variant, a null or empty array returns null at once, and views[0] is the
    // only view whose tag is checked.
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
    // No case builds a binding here, so even a known layout with a tagged first view ends with
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, e.g. 1 gives "itemData" while 3
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single entry is the base adapters mapper from androidx.databinding.library, registered
    // alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors the BR constants one for one; a new BR id needs a matching entry here, or
     * convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemData");
      sKeys.put(2, "videoItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each "layout/<name>_0" tag maps back to its
     * layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/item_article_0", com.calnobex.english.R.layout.item_article);
      sKeys.put("layout/item_course_image_0", com.calnobex.english.R.layout.item_course_image);
      sKeys.put("layout/item_image_hor_0", com.calnobex.english.R.layout.item_image_hor);
      sKeys.put("layout/item_image_ver_0", com.calnobex.english.R.layout.item_image_ver);
      sKeys.put("layout/item_mine_0", com.calnobex.english.R.layout.item_mine);
      sKeys.put("layout/item_vertical_0", com.calnobex.english.R.layout.item_vertical);
      sKeys.put("layout/item_video_0", com.calnobex.english.R.layout.item_video);
    }
  }
}

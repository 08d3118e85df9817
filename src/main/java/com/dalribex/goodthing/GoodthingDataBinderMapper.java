/*
 * Maps layout resource ids to the binding classes for five layouts of this module, and hands other
 * layouts to three dependency mappers. A layout id first goes through layoutIds to a small local
 * code. The root view's tag must then equal the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId runs the reverse lookup from tag to resource id, and
 * convertBrIdToString maps binding variable ids to names. Both lookup tables live in nested holder
 * classes, so they are filled on first use.
 */
package com.dalribex.goodthing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalribex.goodthing.databinding.CommentInputBindingImpl;
import com.dalribex.goodthing.databinding.CommentSectionBindingImpl;
import com.dalribex.goodthing.databinding.ListSortBindingImpl;
import com.dalribex.goodthing.databinding.PagerBindingImpl;
import com.dalribex.goodthing.databinding.ShareSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodthingDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGCOMMENTS = 1;

  private static final int LAYOUT_DIALOGGOODTHINGSHARE = 2;

  private static final int LAYOUT_DIALOGPOSTCOMMENT = 3;

  private static final int LAYOUT_FRAGMENTGOODTHINGMAIN = 4;

  private static final int LAYOUT_FRAGMENTPLAY = 5;

  private static final SparseIntArray layoutIds;

  static {
    SparseIntArray tmpSparseIntArray = new SparseIntArray(5);
    layoutIds = tmpSparseIntArray;
    // Keys are resource ids and values are the local codes; for example R.layout.fragment_play
    // maps to 5, which getDataBinder turns into a PagerBindingImpl.
    tmpSparseIntArray.put(com.dalribex.goodthing.R.layout.dialog_comments, LAYOUT_DIALOGCOMMENTS);
    tmpSparseIntArray.put(com.dalribex.goodthing.R.layout.dialog_goodthing_share, LAYOUT_DIALOGGOODTHINGSHARE);
    tmpSparseIntArray.put(com.dalribex.goodthing.R.layout.dialog_post_comment, LAYOUT_DIALOGPOSTCOMMENT);
    tmpSparseIntArray.put(com.dalribex.goodthing.R.layout.fragment_goodthing_main, LAYOUT_FRAGMENTGOODTHINGMAIN);
    tmpSparseIntArray.put(com.dalribex.goodthing.R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velnono.base.BindingMapper());
    result.add(new com.velnono.common.CommonDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An id missing from layoutIds yields 0, which skips the switch and returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMENTS: {
          // The tag must be the exact string for this layout; a view carrying any other tag
          // reaches the exception below.
          if("layout/dialog_comments_0".equals(tag)) {
            return new CommentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODTHINGSHARE: {
          if("layout/dialog_goodthing_share_0".equals(tag)) {
            return new ShareSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goodthing_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTCOMMENT: {
          if("layout/dialog_post_comment_0".equals(tag)) {
            return new CommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODTHINGMAIN: {
          if("layout/fragment_goodthing_main_0".equals(tag)) {
            return new ListSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goodthing_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAY: {
          if("layout/fragment_play_0".equals(tag)) {
            return new PagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no tag to read, so it returns null; after the tag check every path
    // also returns null, since no case here builds a binding from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0; for example "layout/dialog_post_comment_0" gives
    // R.layout.dialog_post_comment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id finds no entry in the SparseArray and
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The holder class means this table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder checks, so the two tables must stay in step or
     * a tag would resolve to an id whose binding then fails the tag test.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_comments_0", com.dalribex.goodthing.R.layout.dialog_comments);
      sKeys.put("layout/dialog_goodthing_share_0", com.dalribex.goodthing.R.layout.dialog_goodthing_share);
      sKeys.put("layout/dialog_post_comment_0", com.dalribex.goodthing.R.layout.dialog_post_comment);
      sKeys.put("layout/fragment_goodthing_main_0", com.dalribex.goodthing.R.layout.fragment_goodthing_main);
      sKeys.put("layout/fragment_play_0", com.dalribex.goodthing.R.layout.fragment_play);
    }
  }
}

/*
 * Data-binding mapper for the join module. getDataBinder turns a layout resource id into a small
 * local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString names variable ids. Layouts with no local index yield null, leaving them to
 * the mappers that collectDependencies returns. Each layout's tag string must match exactly
 * between the switch and InnerLayoutIdLookup.
 */
package com.dalribex.join;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.binding.ConfirmInfoBindingImpl;
import com.dalribex.join.binding.JoinDetailItemBindingImpl;
import com.dalribex.join.binding.JoinDetailsBindingImpl;
import com.dalribex.join.binding.JoinInputAlipayAccountBinding;
import com.dalribex.join.binding.ProductItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the five layouts of this module to their binding classes and hands other layouts to the
 * mappers from collectDependencies.
 */
public class JoinDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYJOINORDERRENEWAL = 1;

  private static final int LAYOUT_JOINDIALOGINPUTALIPAYACCOUNTCONFIRM = 2;

  private static final int LAYOUT_JOINRENEWALDETAILSITEM = 3;

  private static final int LAYOUT_JOINRENEWALLIMITITEM = 4;

  private static final int LAYOUT_ACTIVITYJOININPUTALIPAYACCOUNT = 5;

  /**
   * Keyed by R.layout id; the capacity of 5 matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_order_renewal, LAYOUT_ACTIVITYJOINORDERRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_dialog_input_alipay_account_confirm, LAYOUT_JOINDIALOGINPUTALIPAYACCOUNTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_renewal_details_item, LAYOUT_JOINRENEWALDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_renewal_limit_item, LAYOUT_JOINRENEWALLIMITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_input_alipay_account, LAYOUT_ACTIVITYJOININPUTALIPAYACCOUNT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the check fails and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error rather than passed on to
      // another mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJOINORDERRENEWAL: {
          // Only the _0 tag of each layout is recognised; any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_join_order_renewal_0".equals(tag)) {
            return new JoinDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_order_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINDIALOGINPUTALIPAYACCOUNTCONFIRM: {
          if ("layout/join_dialog_input_alipay_account_confirm_0".equals(tag)) {
            return new ConfirmInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_dialog_input_alipay_account_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINRENEWALDETAILSITEM: {
          if ("layout/join_renewal_details_item_0".equals(tag)) {
            return new JoinDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_renewal_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINRENEWALLIMITITEM: {
          if ("layout/join_renewal_limit_item_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_renewal_limit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOININPUTALIPAYACCOUNT: {
          if ("layout/activity_join_input_alipay_account_0".equals(tag)) {
            return new JoinInputAlipayAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_input_alipay_account is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts is built from several root views: after checking the first
    // view's tag, this form returns null even for known layouts.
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers handle layouts and variables not listed here; the capacity of 3 matches the
    // three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velnono.base.BindingMapper());
    result.add(new com.velnono.common.CommonDataBinderMapper());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0, _all, stands for every variable at once. The rest are the variable names bound by
     * this module's layouts, in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "detailsData");
      sKeys.put(3, "limitData");
      sKeys.put(4, "name");
      sKeys.put(5, "onClick");
      sKeys.put(6, "profitName");
      sKeys.put(7, "profitValue");
      sKeys.put(8, "renewalIntroduce");
      sKeys.put(9, "renewalTitle");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the switch in getDataBinder: each tag maps back to its R.layout id so getLayoutId
     * can resolve it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_join_order_renewal_0", R.layout.activity_join_order_renewal);
      sKeys.put("layout/join_dialog_input_alipay_account_confirm_0", R.layout.join_dialog_input_alipay_account_confirm);
      sKeys.put("layout/join_renewal_details_item_0", R.layout.join_renewal_details_item);
      sKeys.put("layout/join_renewal_limit_item_0", R.layout.join_renewal_limit_item);
      sKeys.put("layout/activity_join_input_alipay_account_0", R.layout.activity_join_input_alipay_account);
    }
  }
}

/*
 * Resolves data binding classes for this module's layouts. A layout resource id is first turned
 * into a dense local id through a static table. The root view's tag is then checked against the
 * expected "layout/<name>_0" string, and the matching binding class is built around the view.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * turns a numeric binding variable id into its name. Both of those lookups live in private nested
 * holder classes whose static tables are filled when each holder is first touched, and
 * collectDependencies hands back three mappers from other packages.
 */
package com.belmera.runningman;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.belmera.runningman.databinding.ActivityLocationBinding;
import com.belmera.runningman.databinding.ActivitySendGoodsBinding;
import com.belmera.runningman.databinding.AddressBinding;
import com.belmera.runningman.databinding.AddressEditBindingImpl;
import com.belmera.runningman.databinding.CenterLogoBindingImpl;
import com.belmera.runningman.databinding.CostDetailBindingImpl;
import com.belmera.runningman.databinding.CouponBindingImpl;
import com.belmera.runningman.databinding.GoodsSelectBindingImpl;
import com.belmera.runningman.databinding.HelpMeSendBinding;
import com.belmera.runningman.databinding.ItemCargoInfoBinding;
import com.belmera.runningman.databinding.ItemTextPairBindingImpl;
import com.belmera.runningman.databinding.OrderAddressBindingImpl;
import com.belmera.runningman.databinding.OrderCommentBindingImpl;
import com.belmera.runningman.databinding.OrderConfirmBinding;
import com.belmera.runningman.databinding.OrderDetailActivityBinding;
import com.belmera.runningman.databinding.OrderInfoBinding;
import com.belmera.runningman.databinding.OrderPayBindingImpl;
import com.belmera.runningman.databinding.OrderRecordBindingImpl;
import com.belmera.runningman.databinding.RemarkBinding;
import com.belmera.runningman.databinding.SearchAddressBindingImpl;
import com.belmera.runningman.databinding.TabPagerImplBinding;
import com.belmera.runningman.databinding.TextPairImplBinding;
import com.belmera.runningman.databinding.TimePickerBindingImpl;
import com.belmera.runningman.databinding.TopBackgroundBinding;
import com.belmera.runningman.databinding.TopBarBindingImpl;
import com.belmera.runningman.databinding.WithdrawCountBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RunningmanDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 26 with no gaps, one per layout. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not handle. A new layout needs the next number, an entry in the static block below, a case in
   * the switch and a tag entry in InnerLayoutIdLookup.
   */
  final static int LAYOUT_ACTIVITYCHOOSEADDRESS = 1;

  final static int LAYOUT_ACTIVITYCOUPONLAYOUT = 2;

  final static int LAYOUT_ACTIVITYEVALUATE = 3;

  final static int LAYOUT_ACTIVITYLOGIN = 4;

  final static int LAYOUT_ACTIVITYORDERDETAIL = 5;

  final static int LAYOUT_ACTIVITYORDERRECORD = 6;

  final static int LAYOUT_ACTIVITYPLACEORDER = 7;

  final static int LAYOUT_ACTIVITYREMARK = 8;

  final static int LAYOUT_ACTIVITYRUNMAIN = 9;

  final static int LAYOUT_ACTIVITYSENDGOODSADDRESS = 10;

  final static int LAYOUT_CARGOADDRESSLAYOUT = 11;

  final static int LAYOUT_CARGODETAILADDRESSLAYOUT = 12;

  final static int LAYOUT_CARGOPOSTLAYOUT = 13;

  final static int LAYOUT_DIALOGCOSTDETAIL3 = 14;

  final static int LAYOUT_DIALOGGOODSINFO = 15;

  final static int LAYOUT_DIALOGPAYLAYOUT = 16;

  final static int LAYOUT_DIALOGTIMEPICKER = 17;

  final static int LAYOUT_ITEMADDRESSLAYOUT = 18;

  final static int LAYOUT_ITEMCOSTDETAIL = 19;

  final static int LAYOUT_ITEMCOUPONS = 20;

  final static int LAYOUT_ITEMGOODSTYPE = 21;

  final static int LAYOUT_ITEMGOODSWEIGHT = 22;

  final static int LAYOUT_ITEMORDER = 23;

  final static int LAYOUT_ITEMSEARCHADDRRESS = 24;

  final static int LAYOUT_NEARPERSONLAYOUT = 25;

  final static int LAYOUT_TESTLAYOUT = 26;

  // Maps resource layout ids to the local ids used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Keys are generated R.layout resource ids and values are the constants above. The 26 puts
    // match the initial capacity of 26. A resource id left out of this block makes both
    // getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_address, LAYOUT_ACTIVITYCHOOSEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_layout_, LAYOUT_ACTIVITYCOUPONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_record, LAYOUT_ACTIVITYORDERRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order, LAYOUT_ACTIVITYPLACEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remark, LAYOUT_ACTIVITYREMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_main, LAYOUT_ACTIVITYRUNMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_goods_address, LAYOUT_ACTIVITYSENDGOODSADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cargo_address_layout, LAYOUT_CARGOADDRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cargo_detail_address_layout, LAYOUT_CARGODETAILADDRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cargo_post_layout, LAYOUT_CARGOPOSTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cost_detail_3, LAYOUT_DIALOGCOSTDETAIL3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_info, LAYOUT_DIALOGGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_layout, LAYOUT_DIALOGPAYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_layout, LAYOUT_ITEMADDRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cost_detail_, LAYOUT_ITEMCOSTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_, LAYOUT_ITEMCOUPONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_type, LAYOUT_ITEMGOODSTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_weight, LAYOUT_ITEMGOODSWEIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_addrress, LAYOUT_ITEMSEARCHADDRRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.near_person_layout, LAYOUT_NEARPERSONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
  }

  /**
   * Looks up the local id, requires the view to carry a tag, then lets the switch pick one binding
   * class per layout. The tag must equal that layout's exact string, or an
   * IllegalArgumentException reports what was received. For example, R.layout.activity_evaluate
   * maps to 3, the tag must be "layout/activity_evaluate_0", and an OrderCommentBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 here, which skips every check and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so untagged views of
      // other layouts do not throw. A missing tag on a known layout is a RuntimeException rather
      // than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so control never leaves the switch for a local id from
      // 1 to 26. The binding class for each layout is fixed by its case, and the class name need
      // not echo the layout name: activity_login yields a TopBarBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEADDRESS: {
          // Calling equals on the literal keeps the comparison safe when the tag is of another
          // type: a tag that is not an equal String is rejected. The trailing "_0" is part of the
          // required string.
          if ("layout/activity_choose_address_0".equals(tag)) {
            return new SearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLAYOUT: {
          // The layout name ends in an underscore, so the expected tag has two underscores before
          // the 0: "layout/activity_coupon_layout__0".
          if ("layout/activity_coupon_layout__0".equals(tag)) {
            return new CouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_layout_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATE: {
          if ("layout/activity_evaluate_0".equals(tag)) {
            return new OrderCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail__0".equals(tag)) {
            return new OrderDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRECORD: {
          if ("layout/activity_order_record_0".equals(tag)) {
            return new TabPagerImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEORDER: {
          if ("layout/activity_place_order_0".equals(tag)) {
            return new OrderConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMARK: {
          if ("layout/activity_remark_0".equals(tag)) {
            return new RemarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNMAIN: {
          if ("layout/activity_run_main_0".equals(tag)) {
            return new ActivityLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDGOODSADDRESS: {
          if ("layout/activity_send_goods_address_0".equals(tag)) {
            return new ActivitySendGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_goods_address is invalid. Received: " + tag);
        }
        case  LAYOUT_CARGOADDRESSLAYOUT: {
          if ("layout/cargo_address_layout_0".equals(tag)) {
            return new AddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cargo_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARGODETAILADDRESSLAYOUT: {
          if ("layout/cargo_detail_address_layout_0".equals(tag)) {
            return new OrderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cargo_detail_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARGOPOSTLAYOUT: {
          if ("layout/cargo_post_layout_0".equals(tag)) {
            return new HelpMeSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cargo_post_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOSTDETAIL3: {
          // Only the final "_0" is the suffix; the "_3" before it belongs to the layout name
          // dialog_cost_detail_3.
          if ("layout/dialog_cost_detail_3_0".equals(tag)) {
            return new CostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cost_detail_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODSINFO: {
          if ("layout/dialog_goods_info_0".equals(tag)) {
            return new GoodsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYLAYOUT: {
          if ("layout/dialog_pay_layout_0".equals(tag)) {
            return new OrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new TimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLAYOUT: {
          if ("layout/item_address_layout_0".equals(tag)) {
            return new OrderInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOSTDETAIL: {
          if ("layout/item_cost_detail__0".equals(tag)) {
            return new TextPairImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cost_detail_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONS: {
          if ("layout/item_coupons__0".equals(tag)) {
            // item_coupons_ also ends in an underscore, which gives "__0" in its tag, the same
            // pattern as activity_coupon_layout_, activity_order_detail_ and item_cost_detail_.
            return new TopBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_ is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSTYPE: {
          if ("layout/item_goods_type_0".equals(tag)) {
            return new AddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSWEIGHT: {
          if ("layout/item_goods_weight_0".equals(tag)) {
            return new ItemCargoInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHADDRRESS: {
          if ("layout/item_search_addrress_0".equals(tag)) {
            return new ItemTextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_addrress is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARPERSONLAYOUT: {
          if ("layout/near_person_layout_0".equals(tag)) {
            return new CenterLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for near_person_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTLAYOUT: {
          if ("layout/test_layout_0".equals(tag)) {
            return new WithdrawCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag such as "layout/item_order_0" gives
   * R.layout.item_order. Null and unknown tags both give 0, so a caller cannot tell the two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block. The conditional
    // below guards the unboxing, because HashMap.get returns null for a missing key and unboxing
    // null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 6 gives "onClick" and 0 gives "_all". Any id
   * outside 0 to 8 gives null, because SparseArray.get returns null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding three fresh mapper instances in a fixed order: the
   * androidx base adapters mapper first, then the two mappers from other packages. The capacity of
   * 3 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new com.velnono.base.BindingMapper());
    result.add(new com.velnono.common.CommonDataBinderMapper());
    return result;
  }

  // Only validates the tag of the first view; no merged layout binding is created here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read from an
    // empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlike the single-view overload, a known layout with a tagged first view still returns null
    // here, since no binding is built from several roots. Only a missing tag on the first view
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names. The nine keys are 0 through 8 with no gaps, matching
   * the capacity of 9, and after "_all" the names follow in alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is paired with "_all", set apart from the eight named variables that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "contractInfo");
      sKeys.put(3, "good");
      sKeys.put(4, "goodsType");
      sKeys.put(5, "goodsWeight");
      sKeys.put(6, "onClick");
      sKeys.put(7, "searchAddress");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Holds the 26 tag strings, each a layout name with "layout/" in front and "_0" after, paired
   * with the same R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP. A tag added to getDataBinder's
   * switch needs a matching entry here for getLayoutId to find it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // As a nested static class, this table is built on first access to sKeys, through
      // getLayoutId, rather than when the outer class loads.
      sKeys.put("layout/activity_choose_address_0", R.layout.activity_choose_address);
      sKeys.put("layout/activity_coupon_layout__0", R.layout.activity_coupon_layout_);
      sKeys.put("layout/activity_evaluate_0", R.layout.activity_evaluate);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_order_detail__0", R.layout.activity_order_detail_);
      sKeys.put("layout/activity_order_record_0", R.layout.activity_order_record);
      sKeys.put("layout/activity_place_order_0", R.layout.activity_place_order);
      sKeys.put("layout/activity_remark_0", R.layout.activity_remark);
      sKeys.put("layout/activity_run_main_0", R.layout.activity_run_main);
      sKeys.put("layout/activity_send_goods_address_0", R.layout.activity_send_goods_address);
      sKeys.put("layout/cargo_address_layout_0", R.layout.cargo_address_layout);
      sKeys.put("layout/cargo_detail_address_layout_0", R.layout.cargo_detail_address_layout);
      sKeys.put("layout/cargo_post_layout_0", R.layout.cargo_post_layout);
      sKeys.put("layout/dialog_cost_detail_3_0", R.layout.dialog_cost_detail_3);
      sKeys.put("layout/dialog_goods_info_0", R.layout.dialog_goods_info);
      sKeys.put("layout/dialog_pay_layout_0", R.layout.dialog_pay_layout);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/item_address_layout_0", R.layout.item_address_layout);
      sKeys.put("layout/item_cost_detail__0", R.layout.item_cost_detail_);
      sKeys.put("layout/item_coupons__0", R.layout.item_coupons_);
      sKeys.put("layout/item_goods_type_0", R.layout.item_goods_type);
      sKeys.put("layout/item_goods_weight_0", R.layout.item_goods_weight);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_search_addrress_0", R.layout.item_search_addrress);
      sKeys.put("layout/near_person_layout_0", R.layout.near_person_layout);
      // The last entry, test_layout, pairs with local id 26 and with the WithdrawCountBinding case
      // in getDataBinder, so all three tables cover the same 26 layouts.
      sKeys.put("layout/test_layout_0", R.layout.test_layout);
    }
  }
}

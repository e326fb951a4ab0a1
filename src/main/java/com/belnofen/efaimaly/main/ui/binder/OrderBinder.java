/*
 * Renders one order card in a list and routes its actions. bindView fills the description, time
 * window, address, part tags and guarantee badge. It then wires the card to open the order
 * details, and the three buttons to the caller's listener or to the add-material page. Last,
 * OrderStateHandle sets the buttons up from the order state. getExtra splits the order's materials
 * by price for the add-material page.
 */
package com.belnofen.efaimaly.main.ui.binder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.config.RouterPath;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.widget.FlowLayout;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.main.model.item.OrderItem;
import com.belnofen.efaimaly.order.model.extra.AddMaterialListExtra;
import com.belnofen.efaimaly.order.model.item.AddMaterialItem;
import com.belnofen.efaimaly.order.model.item.MaterialItem;
import com.belnofen.efaimaly.order.presenter.OrderStateHandle;

import java.util.ArrayList;
import java.util.List;

public class OrderBinder extends BaseItemBinder<OrderItem> {

  private OrderBtnClickListener orderBtnClickListener;

  public OrderBinder(OrderBtnClickListener orderBtnClickListener) {
    super(R.layout.item_order);
    this.orderBtnClickListener = orderBtnClickListener;
  }

  @Override
  protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull final OrderItem item) {
    holder.setText(R.id.tv_service_des, item.getMaintail_remark());

    // Time text is shown only when both start and end are present; else it is cleared, so a
    // recycled row does not keep the previous order's time.
    if (StringUtils.isNotBlank(item.getService_start_time()) && StringUtils.isNotBlank(item.getService_end_time())) {
      holder.setText(R.id.tv_time, TimeUtils.getServiceItemStarEndTime(item.getService_start_time(), item.getService_end_time()));
    } else {
      holder.setText(R.id.tv_time, "");
    }
    holder.setText(R.id.tv_location, item.getMaintailOrderAddressBean().getAddress());
    holder.getView(R.id.ll_order_item).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The order id is sent as a string extra by joining it with an empty string.
        RouterManager.getInstance().go(RouterPath.ORDER_DETAIL, new DefaultExtra(item.getOrder_id() + ""));
      }
    });
    FlowLayout keywordLayout = (FlowLayout) holder.getView(R.id.fl_keyword);

    // Parts names come as one comma-separated string, for example "a,b" gives two tags; with no
    // names the tags are cleared.
    if (StringUtils.isNotBlank(item.getParts_names())) {
      keywordLayout.setViews(ListUtils.arrayToList(item.getParts_names().split(",")));
    } else {
      keywordLayout.removeAllViews();
    }
    // Visibility is set in both branches so a recycled row does not keep the badge of a previous
    // order.
    if (item.getIs_guarantee()) {
      holder.getView(R.id.iv_bao).setVisibility(View.VISIBLE);
    } else {
      holder.getView(R.id.iv_bao).setVisibility(View.GONE);
    }
    TextView cancel = (TextView) holder.getView(R.id.tv_btn_cancel);
    TextView navigation = (TextView) holder.getView(R.id.tv_btn_navigation);
    TextView confirm = (TextView) holder.getView(R.id.tv_btn_confirm);
    // Cancel and navigation are handed to the listener passed to the constructor, while confirm
    // goes straight to the add-material page with the extra built by getExtra.
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        orderBtnClickListener.onCancel(item);
      }
    });
    navigation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        orderBtnClickListener.onNavigation(item);
      }
    });
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RouterManager.getInstance().go(RouterPath.ADD_MATERIAL, getExtra(item));
      }
    });
    // Runs after the click listeners are set: the three buttons are passed to OrderStateHandle
    // along with the order state, and it sets them up for that state.
    OrderStateHandle.setStateView(item.getOrder_state(), cancel, navigation, confirm);
  }

  /**
   * Materials priced above zero go to the have list flagged false, and those at zero or below go
   * to the unhave list flagged true. For example, prices 5, 0 and 3 give two items in the have
   * list and one in the unhave list. The extra takes the unhave list first, then the have list,
   * then the order id as a string.
   */
  private AddMaterialListExtra getExtra(OrderItem item) {
    List<AddMaterialItem> haveMaterial = new ArrayList<>();
    List<AddMaterialItem> unHaveMaterial = new ArrayList<>();
    List<MaterialItem> materialItems = item.getMaintailOrderMaterialBeans();
    for (MaterialItem materialItem : materialItems) {
      if (materialItem.getPrice() > 0) {
        haveMaterial.add(new AddMaterialItem(materialItem, false));
      } else {
        unHaveMaterial.add(new AddMaterialItem(materialItem, true));
      }
    }
    return new AddMaterialListExtra(unHaveMaterial, haveMaterial, item.getOrder_id() + "");
  }

  public interface OrderBtnClickListener {
    void onCancel(OrderItem item);

    void onNavigation(OrderItem item);
  }
}

package com.belnofen.efaimaly.order.presenter;

import android.view.View;
import android.widget.TextView;

import com.belnofen.common.config.OrderState;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.efaimaly.R;

/**
 * Maps the order state code to the status label and which action buttons show.
 */
public class OrderStateHandle {

    public static void setStateView(String state, TextView cancel, TextView navigation, TextView confirm) {
        // Unknown codes fall through to the same view as "2"; a null state throws on the switch.
        switch (state) {
            case OrderState.WAIT_VISIT://待上门
                navigation.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                cancel.setText(StringUtils.format(R.string.state_cancel));
                break;
            case OrderState.WAIT_CONFIRM://待确认
                navigation.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                cancel.setText(StringUtils.format(R.string.state_cancel));
                break;
            // Codes "4" and "5" share the completed view with no actions.
            case OrderState.WAIT_PAY:
            case OrderState.PAY_END://已完成
                navigation.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                cancel.setText(StringUtils.format(R.string.state_end));
                break;
            case OrderState.CANCEL://已关闭
                navigation.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                cancel.setText(StringUtils.format(R.string.state_end));
                break;
            default:
                navigation.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                cancel.setText(StringUtils.format(R.string.state_cancel));
                break;

        }
    }

    /**
     * Unknown codes read as the "2" label.
     */
    public static String getStateStr(String state) {
        switch (state) {
            case OrderState.WAIT_VISIT://待上门
                return "待上门";
            case OrderState.WAIT_CONFIRM://待确认
                return "待确认";
            case OrderState.WAIT_PAY:
            case OrderState.PAY_END://已完成
                return "已完成";
            case OrderState.CANCEL://已关闭
                return "已关闭";
            default:
                return "待上门";
        }
    }
}

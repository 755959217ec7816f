/*
 * Binds one order row: the order number, a pay-status badge, the surname, the creation time and
 * the price, each after a fixed label. The row's state is picked by whether getIs_pay contains
 * "未". Both branches set the badge text, the button visibility and both backgrounds, so a recycled
 * row never keeps the other state's look.
 */
package com.zenmetia.butianji.yjqmky.adapter;

import android.support.annotation.Nullable;

import com.zenmetia.butianji.yjqmky.R;
import com.zenmetia.butianji.yjqmky.bean.OrderListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 订单列表的adapter
public class OrderListAdapter extends BaseQuickAdapter<OrderListInfo.DataBean.OrderListBean, BaseViewHolder> {

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListInfo.DataBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.DataBean.OrderListBean item) {
        helper.setText(R.id.tv_title, "订单编号： " + item.getOrder_no());
        // getIs_pay must be non-null. Any value containing "未", such as "未支付", counts as unpaid,
        // and every other value, including an empty one, takes the paid branch.
        if (item.getIs_pay().contains("未")) {
            helper.setText(R.id.tv_pay_status, "未");
            // The button is shown only for unpaid orders, with a red background that matches the
            // red status badge.
            helper.setVisible(R.id.tv_button, true);
            helper.setBackgroundRes(R.id.tv_button, R.drawable.shape_bg_red_corner_100);
            helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.shape_pay_bg_red);
        } else {
            helper.setText(R.id.tv_pay_status, "已");
            helper.setVisible(R.id.tv_button, false);
            // The green backgrounds are still applied even though the button is hidden, so its
            // background never stays red from an earlier bind.
            helper.setBackgroundRes(R.id.tv_button, R.drawable.shape_bg_green_corner_100);
            helper.setBackgroundRes(R.id.tv_pay_status, R.drawable.shape_pay_bg_green);
        }
        helper.setText(R.id.tv_type, "起名姓氏： " + item.getSurname());
        helper.setText(R.id.tv_date, "下单时间：" + item.getCreated_at());
        helper.setText(R.id.tv_order_number, "应付：" + item.getPrice());
    }
}

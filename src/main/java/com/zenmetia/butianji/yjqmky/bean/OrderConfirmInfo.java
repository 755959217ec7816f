package com.zenmetia.butianji.yjqmky.bean;

/**
 * Answer of /pay/wx-pay for the BaZi naming product (goods_flag bzqm): the same shape as
 * NameAnalysisInfo, with user_info.content in the OrderConfirmContentInfo shape.
 */
public class OrderConfirmInfo extends NameAnalysisInfo {
}

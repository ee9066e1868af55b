// Stands in for the WeChat pay library's order (com.base.weixin.WeixinOrder).
package com.base.weixin;

import java.util.UUID;

public class WeixinOrder {
    public final String appId;
    public final String productName;
    /** In fen. */
    public final long totalFee;
    public final String orderId = UUID.randomUUID().toString().replace("-", "");

    public WeixinOrder(String appId, String productName, long totalFee) {
        this.appId = appId;
        this.productName = productName;
        this.totalFee = totalFee;
    }
}

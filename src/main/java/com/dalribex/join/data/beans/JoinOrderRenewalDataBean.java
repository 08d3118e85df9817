/*
 * Holds the renewal response, read-only. JoinOrderRenewalActivity puts title, content, hint and
 * price into binding variables, details into the details list and products into the horizontal
 * year list.
 */
package com.dalribex.join.data.beans;

import java.util.List;

/**
 * 续约信息（/join/handle/renewal 的 data）：标题、说明、提示、价格，订单详情和可选的续约年限
 */
public class JoinOrderRenewalDataBean {

    private String title;
    private String content;
    private String hint;
    private String price;
    private List<JoinDetail> details;
    private List<Product> products;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public String getPrice() {
        return price;
    }

    public List<JoinDetail> getDetails() {
        return details;
    }

    public List<Product> getProducts() {
        return products;
    }
}

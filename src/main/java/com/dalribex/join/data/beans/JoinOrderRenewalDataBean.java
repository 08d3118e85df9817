package com.dalribex.join.data.beans;

/**
 * 续约信息（/join/handle/renewal 的 data）
 */
public class JoinOrderRenewalDataBean {
}

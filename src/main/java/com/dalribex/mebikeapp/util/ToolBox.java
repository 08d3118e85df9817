package com.dalribex.mebikeapp.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 参数与金额的小工具
 */
public class ToolBox {

    /**
     * null 转为空串
     */
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    /**
     * 保留两位小数（四舍五入），如 1.005 -> "1.01"，2 -> "2.00"
     */
    public static String getTwoDecimal(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

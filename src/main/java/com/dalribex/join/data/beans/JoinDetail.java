/*
 * A read-only name and value pair filled from the renewal response and shown in the details list
 * of the renewal screen.
 */
package com.dalribex.join.data.beans;

/**
 * 续约详情的一行：名称和值
 */
public class JoinDetail {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

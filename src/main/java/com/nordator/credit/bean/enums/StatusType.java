package com.nordator.credit.bean.enums;

/**
 * Enterprise status filter of the company search (entStatus): 1 in business, 2 revoked, 3
 * deregistered.
 */
public enum StatusType {
    ALL(0, "全部"),
    IN_CAMP(1, "在营"),
    DEACTIVE(2, "吊销"),
    WITH_DRAW(3, "注销");
    int type;
    String name;

    StatusType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

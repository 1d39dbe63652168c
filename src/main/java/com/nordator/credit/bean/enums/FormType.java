package com.nordator.credit.bean.enums;

/**
 * Delivery form of a supply (handOverForm): 1 product, 2 workmanship, 3 programme.
 */
public enum FormType {
    ALL(0, "全部"),
    PRODUCT(1, "产品"),
    WORKMANSHIP(2, "工艺"),
    PROGRAMME(3, "方案");
    /**
     * ALL's name is the same "全部" as StatusType.ALL's: SearchActivity tests the status menu's
     * choice against FormType.ALL to clear its filter.
     */
    int type;
    String name;

    FormType(int type, String name) {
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

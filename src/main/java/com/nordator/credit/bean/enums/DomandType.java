/*
 * Seven field categories, each pairing an int code from 0 (ALL) to 6 with a display label.
 */
package com.nordator.credit.bean.enums;

public enum DomandType {
    ALL(0,"全部领域"),
    ELECT_INDUSTRY(1,"机械电子"),
    ENERGY_POWER(2,"能源电力"),
    MATERIAL_TECH(3,"材料科技"),
    ENVIR__ENGINNEERING(4,"环境工程"),
    CHEMICAL_ENGINEER(5,"化学化工"),
    SHENGNONG_MEDICINE(6,"生农医药");
    int  type;
    String name;

    DomandType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the label field, which differs from the constant's identifier returned by the
     * built-in name().
     */
    public String getName() {
        return name;
    }
}

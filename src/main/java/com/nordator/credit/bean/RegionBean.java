/*
 * Carries one region node with its int id (0 when absent), its name and its child regions.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A region with its sub-regions (province, city, town).
 */
public class RegionBean implements Serializable {

    private int id;
    private String name;
    /**
     * Children are RegionBeans too, so the tree can nest to any depth; a leaf may hold null or an
     * empty list, so walkers must handle both.
     */
    private List<RegionBean> childrenRegionList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<RegionBean> getChildrenRegionList() { return childrenRegionList; }
    public void setChildrenRegionList(List<RegionBean> childrenRegionList) { this.childrenRegionList = childrenRegionList; }
}

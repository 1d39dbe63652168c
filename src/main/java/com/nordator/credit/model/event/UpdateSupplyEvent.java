package com.nordator.credit.model.event;

import com.nordator.credit.bean.ImageBean;

import java.util.List;

/**
 * A field edited on its own screen for the demand / supply being posted. position says which one:
 * 0 the name, 1 the description with its images, 2 the domains with their ids.
 */
public class UpdateSupplyEvent {

    private String value;
    private List<String> list;
    private List<ImageBean> imageBeans;
    private int position;

    public UpdateSupplyEvent(String value, int position) {
        this(value, null, null, position);
    }

    public UpdateSupplyEvent(String value, List<String> list, int position) {
        this(value, list, null, position);
    }

    public UpdateSupplyEvent(String value, List<String> list, List<ImageBean> imageBeans, int position) {
        this.value = value;
        this.list = list;
        this.imageBeans = imageBeans;
        this.position = position;
    }

    public String getValue() { return value; }
    public List<String> getList() { return list; }
    public List<ImageBean> getImageBeans() { return imageBeans; }
    public int getPosition() { return position; }
}

package com.nordator.credit.model;

/**
 * One tile of a menu grid: its icon resource and its name.
 */
public class BatLayoutVo {

    private int img;
    private String name;

    public int getImg() { return img; }
    public void setImg(int img) { this.img = img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

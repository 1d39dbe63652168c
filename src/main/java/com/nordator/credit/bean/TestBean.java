/*
 * Serializable paging holder with page and size, plus a static nested Entity that carries one
 * entid.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class TestBean implements Serializable {

    public int page;
    public int size;
    public Entity entity;

    public static class Entity implements Serializable{

        public String entid;
    }
}

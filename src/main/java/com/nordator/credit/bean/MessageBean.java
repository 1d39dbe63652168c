/*
 * Carries a pushed message as an untyped payload plus a type string; message is an Object, so
 * getting a MsgBean from it needs conversion.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * A pushed message; message holds the MsgBean as JSON.
 */
public class MessageBean implements Serializable {

    private Object message;
    private String messsageType;

    public Object getMessage() { return message; }
    public void setMessage(Object message) { this.message = message; }
    public String getMesssageType() { return messsageType; }
    public void setMesssageType(String messsageType) { this.messsageType = messsageType; }
}

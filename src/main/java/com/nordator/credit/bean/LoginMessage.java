package com.nordator.credit.bean;

/**
 * Reply of the two login calls: obj is the token string itself.
 */
public class LoginMessage {

    private boolean success;
    private String msg;
    private String obj;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getObj() { return obj; }
    public void setObj(String obj) { this.obj = obj; }
}

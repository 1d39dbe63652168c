package com.nordator.credit.app;

/**
 * The common reply of the backend: success flag, message and the payload in obj, which callers
 * turn back into JSON and parse into their own type.
 */
public class BaseMesBean {

    private boolean success;
    private String msg;
    private Object obj;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Object getObj() { return obj; }
    public void setObj(Object obj) { this.obj = obj; }
}

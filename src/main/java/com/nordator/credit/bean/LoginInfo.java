package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * Login info kept by UserKeeper; nothing reads a member of it.
 */
public class LoginInfo implements Serializable {
}

/*
 * Holds only a success flag; left unset it stays false, so a missing value reads as failure.
 */
package com.evvonix.ooshopclient.bean.login;

/**
 * Answer of the password reset (user/updatePassword).
 */
public class ForGetPassWordDatas {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

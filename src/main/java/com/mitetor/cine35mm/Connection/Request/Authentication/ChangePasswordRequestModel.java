/*
 * Carries the old password and the new password entered twice for a change-password request. The
 * class only stores the three strings and never compares the new password with its repeat.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

/**
 * Change Password
 */

public class ChangePasswordRequestModel {
    private String OldPassword;
    private String NewPassword;
    private String NewPasswordRepeat;

    public String getNewPasswordRepeat() {
        return NewPasswordRepeat;
    }

    public void setNewPasswordRepeat(String newPasswordRepeat) {
        NewPasswordRepeat = newPasswordRepeat;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}

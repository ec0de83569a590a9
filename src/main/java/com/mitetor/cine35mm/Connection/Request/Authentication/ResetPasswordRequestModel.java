/*
 * Holds the email and hash for a password reset request as two plain string fields with getters
 * and setters. Both are null until set.
 */
package com.mitetor.cine35mm.Connection.Request.Authentication;

/**
 * Reset Password
 * Request Model
 */

public class ResetPasswordRequestModel {
    private String Email;
    private String Hash;

    public String getHash() {
        return Hash;
    }

    public void setHash(String hash) {
        Hash = hash;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}

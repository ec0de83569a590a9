package com.mitetor.cine35mm.Connection.Request.Authentication;

/**
 * Member Logout Request Model
 * No Param Method
 */

public class MemberLogoutRequestModel {
}

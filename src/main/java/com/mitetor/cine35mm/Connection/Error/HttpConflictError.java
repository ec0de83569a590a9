package com.mitetor.cine35mm.Connection.Error;

/**
 * Http 409 Error
 */

public class HttpConflictError {
}

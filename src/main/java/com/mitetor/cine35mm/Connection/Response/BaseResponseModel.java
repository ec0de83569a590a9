/*
 * Common status part of responses, holding an error code, exception message, success flag and
 * result message; the typed article responses extend it and add a Data field, and it is
 * Serializable so instances can be passed as serialized objects.
 */
package com.mitetor.cine35mm.Connection.Response;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.R;

import java.io.Serializable;

public class BaseResponseModel implements Serializable {
    private int ErrorCode;
    private String ExceptionMessage;
    private boolean Success;
    private String ResultMessage;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getExceptionMessage() {
        return ExceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        ExceptionMessage = exceptionMessage;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getResultMessage() {
        // Falls back to the app's localized unexpected-error string when the message is null or
        // empty, so a response whose ResultMessage is "" still yields text to show; this needs
        // AppController's instance to be available.
        return ResultMessage != null && ResultMessage.length() > 0 ? ResultMessage : AppController.getInstance().getString(R.string.unexpected_error_occured);
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }
}

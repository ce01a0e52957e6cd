// Stand-in for the mobile-keys SDK: an SDK failure with its error code.
package com.assaabloy.mobilekeys.api.internal.util;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

public class ApiException extends RuntimeException {
    public final InternalErrorCode code;

    public ApiException(InternalErrorCode code) { this(code, null, code.name()); }

    public ApiException(InternalErrorCode code, Throwable cause) { this(code, cause, code.name()); }

    public ApiException(InternalErrorCode code, String message) { this(code, null, message); }

    public ApiException(InternalErrorCode code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }

    public ApiException(String message) { this(message, null); }

    public ApiException(String message, Throwable cause) { this(InternalErrorCode.INTERNAL_ERROR, cause, message); }
}

// Stand-in for the mobile-keys SDK: the SDK's internal error codes.
package com.assaabloy.mobilekeys.api.internal;

public enum InternalErrorCode {
    API_SESSION_CLOSED, DATA_STORAGE_DECRYPTION_FAILED, DATA_STORAGE_ENCRYPTION_FAILED, INTERNAL_ERROR, SDK_BUSY, SECURE_ELEMENT_ERROR
}

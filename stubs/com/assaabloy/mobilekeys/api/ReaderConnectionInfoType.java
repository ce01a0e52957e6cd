// Stand-in for the mobile-keys SDK: how a reader connection went, from the last status word.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.apdu.StatusWord;

public enum ReaderConnectionInfoType {
    SUCCESS, FAILURE;

    public static ReaderConnectionInfoType fromStatusWord(StatusWord sw) {
        return sw == StatusWord.SUCCESS ? SUCCESS : FAILURE;
    }
}

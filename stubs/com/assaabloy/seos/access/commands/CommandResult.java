// Stand-in for the mobile-keys SDK (Seos access library): the answer to a command.
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.StatusWord;

public class CommandResult<T> {
    private final T data;
    private final StatusWord statusWord;

    public CommandResult(T data, StatusWord statusWord) {
        this.data = data;
        this.statusWord = statusWord;
    }

    public boolean hasResponseData() { return data != null; }

    public T responseData() { return data; }

    public StatusWord statusWord() { return statusWord; }
}

// Stand-in for the mobile-keys SDK: one key/value property of the app.
package com.assaabloy.mobilekeys.api;

public class ApplicationProperty {
    public enum Key { PUSH_ID }

    private final Key key;
    private final String value;

    public ApplicationProperty(Key key, String value) {
        this.key = key;
        this.value = value;
    }

    public Key key() { return key; }

    public String value() { return value; }
}

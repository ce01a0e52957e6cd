// Stand-in for the mobile-keys SDK: one server environment with its pinned public key.
package com.assaabloy.mobilekeys.api.tsm;

import java.net.URI;

public class Environment {
    private final String displayName, url, publicKey;

    public Environment(String displayName, String url, String publicKey) {
        this.displayName = displayName;
        this.url = url;
        this.publicKey = publicKey;
    }

    public String displayName() { return displayName; }

    public String url() { return url; }

    public String publicKey() { return publicKey; }

    public String host() { return URI.create(url).getHost(); }
}

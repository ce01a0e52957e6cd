// Stand-in for the mobile-keys SDK: a session that can be open or closed.
package com.assaabloy.mobilekeys.api.session;

public interface SessionBase {
    boolean isSessionOpen();
}

// Stand-in for the mobile-keys SDK: the SDK's main object (no members are used here).
package com.assaabloy.mobilekeys.api;

public interface MobileKeys {
}

// Stand-in for the mobile-keys SDK: the SDK's entry point; no MobileKeys is set up here.
package com.assaabloy.mobilekeys.api;

public final class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();
    private MobileKeys mobileKeys;

    public static MobileKeysApi getInstance() { return INSTANCE; }

    public MobileKeys getMobileKeys() { return mobileKeys; }
}

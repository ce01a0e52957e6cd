// Stand-in for the mobile-keys SDK (Seos access library): what a session selects and with which keys.
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.auth.DisabledPrivacyKeyset;

public class SessionParameters {
    public final Select selection;
    public final DisabledPrivacyKeyset privacyKeyset;

    private SessionParameters(Builder b) {
        selection = b.selection;
        privacyKeyset = b.privacyKeyset;
    }

    public static class Builder {
        private Select selection;
        private DisabledPrivacyKeyset privacyKeyset;

        public Builder setSelection(Select selection) {
            this.selection = selection;
            return this;
        }

        public Builder setPrivacyKeyset(DisabledPrivacyKeyset keyset) {
            privacyKeyset = keyset;
            return this;
        }

        public SessionParameters build() { return new SessionParameters(this); }
    }
}

// Stand-in for the mobile-keys SDK (Seos access library): the key slots of a credential.
package com.assaabloy.seos.access.domain;

public enum KeyNumber { KEY_0 }

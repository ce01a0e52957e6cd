// Stand-in for the mobile-keys SDK: the kinds of server (TSM) commands.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum SeosCommandType { POLL, ISSUE, REVOKE, UPDATE, UNINSTALL }

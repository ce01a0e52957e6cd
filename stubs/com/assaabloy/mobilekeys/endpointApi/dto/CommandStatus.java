// Stand-in for the mobile-keys SDK: the status sent back for a server command.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum CommandStatus { OK, FAILED }

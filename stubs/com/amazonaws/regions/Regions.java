// Stand-in for the AWS SDK's Regions enum, written for this app; only the region the app names.
package com.amazonaws.regions;

public enum Regions {
    EU_WEST_1
}

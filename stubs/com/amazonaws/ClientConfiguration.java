// Stand-in for the AWS SDK's ClientConfiguration, written for this app; the on-device user pool needs no settings.
package com.amazonaws;

public class ClientConfiguration {
}

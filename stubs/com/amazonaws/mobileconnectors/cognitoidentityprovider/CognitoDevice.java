// Stand-in for the AWS Cognito IdP SDK's CognitoDevice, written for this app; the on-device pool tracks no devices.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}

// Stand-in for the AWS Cognito IdP SDK's CognitoUserCodeDeliveryDetails (where a code was sent), written for this app.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoUserCodeDeliveryDetails {
    public final String destination;
    public final String deliveryMedium;
    public final String attributeName;

    CognitoUserCodeDeliveryDetails(String destination, String deliveryMedium, String attributeName) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
        this.attributeName = attributeName;
    }
}

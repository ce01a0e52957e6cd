// Stand-in for the AWS SDK's AmazonClientException, written for this app (the AWS Android SDK is not served).
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }
}

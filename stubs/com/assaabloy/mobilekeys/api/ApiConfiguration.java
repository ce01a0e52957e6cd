// Stand-in for the mobile-keys SDK: the app's identity sent to the server.
package com.assaabloy.mobilekeys.api;

public class ApiConfiguration {
    private final String id, description, notificationId;

    public ApiConfiguration(String id, String description, String notificationId) {
        this.id = id;
        this.description = description;
        this.notificationId = notificationId;
    }

    public String applicationId() { return id; }

    public String applicationDescription() { return description; }

    public String appIdForNotification() { return notificationId; }
}

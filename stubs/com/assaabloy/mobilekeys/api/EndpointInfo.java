// Stand-in for the mobile-keys SDK: what the server knows of this endpoint.
package com.assaabloy.mobilekeys.api;

public class EndpointInfo {
    public static class Algorithm {
        private final int id;

        public Algorithm(int id) { this.id = id; }

        public int algorithmId() { return id; }
    }

    private final String seosId, username, appVersion, fsVersion, toolsVersion, fsSize;
    private final Algorithm hash, encryption;
    private final boolean personalized;

    public EndpointInfo(String seosId, String username, String appVersion, String fsVersion, String toolsVersion, String fsSize, Algorithm hash, Algorithm encryption, boolean personalized) {
        this.seosId = seosId;
        this.username = username;
        this.appVersion = appVersion;
        this.fsVersion = fsVersion;
        this.toolsVersion = toolsVersion;
        this.fsSize = fsSize;
        this.hash = hash;
        this.encryption = encryption;
        this.personalized = personalized;
    }

    public String getSeosId() { return seosId; }

    public String getUsername() { return username; }

    public String getEndpointAppVersion() { return appVersion; }

    public String getFileSystemVersion() { return fsVersion; }

    public String getToolsVersion() { return toolsVersion; }

    public String getAllocatedFileSystemSize() { return fsSize; }

    public Algorithm getHashAlgorithm() { return hash; }

    public Algorithm getEncryptionAlgorithm() { return encryption; }

    public boolean isPersonalized() { return personalized; }
}

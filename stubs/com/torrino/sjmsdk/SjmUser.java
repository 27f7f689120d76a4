// Stand-in for the ad SDK's H5 page user.
package com.torrino.sjmsdk;

public class SjmUser {
    public String userID;
    public String name;
    public String deviceId;

    public SjmUser(String userID, String name, String avatar, int integral, String deviceId) {
        this.userID = userID;
        this.name = name;
        this.deviceId = deviceId;
    }
}

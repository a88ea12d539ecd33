package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK's account of a signed-in player.
 */
public class VivoAccount {
    private final String openId;
    private final String authToken;
    private final String userName;

    public VivoAccount(String openId, String authToken, String userName) {
        this.openId = openId;
        this.authToken = authToken;
        this.userName = userName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUserName() {
        return userName;
    }
}

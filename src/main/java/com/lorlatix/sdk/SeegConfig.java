/*
 * Holds SDK settings. debug and loggerLevel are set only through Builder, while appId, appName and
 * channel have public setters on the built object. The constructor is private, so instances come
 * only from Builder.
 */
package com.lorlatix.sdk;

public class SeegConfig {
    private boolean debug;
    private int loggerLevel;
    private String appId;
    private String appName;
    private String channel;

    private SeegConfig() {

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getLoggerLevel() {
        return loggerLevel;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private SeegConfig config;

        public Builder() {
            config = new SeegConfig();
        }

        /**
         * Returns the instance the builder keeps rather than a copy, so calling debug or
         * loggerLevel after build still changes that same config.
         */
        public SeegConfig build() {
            return config;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder loggerLevel(int loggerLevel) {
            config.loggerLevel = loggerLevel;
            return this;
        }
    }
}

package ru.oblavan.launcher;

/** The settings look-up: a setting is a system property (-Dkey=value); unset, the default is taken. */
public final class ConfigStringDecoder {
    private static final ConfigStringDecoder instance = new ConfigStringDecoder();

    private ConfigStringDecoder() {
    }

    public static ConfigStringDecoder getInstance() {
        return instance;
    }

    public String decode(String key, String defaultValue) {
        return System.getProperties().getProperty(key, defaultValue);
    }
}

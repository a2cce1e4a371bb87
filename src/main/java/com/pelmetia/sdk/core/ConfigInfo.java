package com.pelmetia.sdk.core;

import android.content.Context;

import com.pelmetia.sdk.core.utils.LogUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's settings, read from assets/sy_config.properties.
 */
public class ConfigInfo {
    private static final String TAG = "ConfigInfo";
    private static final String CONFIG_FILE = "sy_config.properties";
    private static ConfigInfo instance;
    private final Map<String, String> configInfo = new HashMap<>();

    public static synchronized ConfigInfo getInstance() {
        if (instance == null) {
            instance = new ConfigInfo();
        }
        return instance;
    }

    /**
     * Reads the settings file the first time; once read, later calls keep what was read. A file
     * that can't be read leaves the settings empty.
     */
    public void init(Context context) {
        if (!configInfo.isEmpty()) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), "UTF-8")) {
            properties.load(reader);
        } catch (IOException e) {
            LogUtils.d(TAG, "读取配置出错:" + e.getMessage());
        }
        for (String name : properties.stringPropertyNames()) {
            configInfo.put(name, properties.getProperty(name));
        }
    }

    public Map<String, String> getConfigInfo() {
        return configInfo;
    }
}

// Stand-in: the AGConnect options: the app's agconnect-services.json, read by path.
package com.huawei.agconnect;

import org.json.JSONObject;

public class AGConnectOptions {
    private final JSONObject mConfig;

    AGConnectOptions(JSONObject config) {
        mConfig = config;
    }

    /** A value by its "a/b" path, or null. */
    public String getString(String path) {
        JSONObject node = mConfig;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        return node.optString(parts[parts.length - 1], null);
    }
}

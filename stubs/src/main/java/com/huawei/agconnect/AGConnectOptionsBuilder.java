// Stand-in: the AGConnect options builder: reads the agconnect-services.json the app ships (on its class path).
package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectOptionsBuilder {
    public static final String CONFIG_FILE = "agconnect-services.json";

    public AGConnectOptions build(Context context) {
        // AGConnect itself loads this file from the app's assets, not through the class loader.
        try (InputStream in = context.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in == null) {
                return new AGConnectOptions(new JSONObject());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new AGConnectOptions(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad " + CONFIG_FILE, e);
        }
    }
}

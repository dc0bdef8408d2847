// Stand-in: the host's system helper.
package com.yy.base.utils;

public class SystemUtils {
    /** The host's test builds show an environment-setting entry; the host setting "key_show_env_setting" says so. */
    public static boolean isShowEnvSetting() {
        return SettingFlags.getBoolean("key_show_env_setting", false);
    }
}

// Stand-in: the host app's build keys.
package com.yy.appbase;

public class AppKeysDef {
    /** The host's party activity, started by class name. */
    public static String getPartySdkActivity() {
        return "com.yy.hiyo.PartyActivity";
    }
}

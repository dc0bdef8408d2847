// Stand-in: the host's game.
package com.yy.hiyo.game.base.bean;

public class GameInfo {
    public String gid;
    /** A game plugin built into the app, needing no download. */
    public boolean localGamePlugin;

    public GameInfo(String gid, boolean localGamePlugin) {
        this.gid = gid;
        this.localGamePlugin = localGamePlugin;
    }

    public static boolean isLocalGamePlugin(GameInfo info) {
        return info != null && info.localGamePlugin;
    }
}

// Stand-in: the host's game download info.
package com.yy.hiyo.game.base.bean;

public class GameDownloadInfo {
    public enum DownloadType {
        BY_CLICK, SILENT
    }
}

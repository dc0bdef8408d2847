// Stand-in: the host's home pages.
package com.yy.appbase.service.home;

public enum PageType {
    NONE, MAIN, CHAT, DISCOVER, MINE, PLAY
}

// Stand-in: the host's play tabs.
package com.yy.appbase.service.home;

public enum PlayTabType {
    PARTY, GAME
}

// Stand-in: the host's game seat location.
package com.yy.hiyo.game.base;

public class GameAvatorLocationBean {
}

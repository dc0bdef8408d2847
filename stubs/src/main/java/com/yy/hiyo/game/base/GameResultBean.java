// Stand-in: the host's game result.
package com.yy.hiyo.game.base;

public class GameResultBean {
}

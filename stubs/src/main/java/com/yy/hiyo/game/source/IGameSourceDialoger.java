// Stand-in: the host's game source dialog.
package com.yy.hiyo.game.source;

public interface IGameSourceDialoger {
}

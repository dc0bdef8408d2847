// Stand-in: the host's leave-game callback.
package com.yy.hiyo.game.service.callback;

public interface ILeaveGameCallback {
}

// Stand-in: the host's game lifecycle listener.
package com.yy.hiyo.game.service.protocol;

public interface IGameLifecycle {
}

// Stand-in: the host's game-to-app reply.
package com.yy.hiyo.game.base.module.jscallappmodule;

public interface IComGameCallAppCallBack {
}

// Stand-in: the host's app-to-game proxy.
package com.yy.hiyo.game.service;

public interface IAppCallGameProxy {
    void appReceiveData(String context, byte[] header, byte[] body);

    void appChannelStateChanged(String context, long seqId, int state);

    long uniqueSeq();
}

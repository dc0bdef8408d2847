// Stand-in: the host's home game service (nothing the SDK calls).
package com.yy.hiyo.home.base;

public interface IHomeGameService {
}

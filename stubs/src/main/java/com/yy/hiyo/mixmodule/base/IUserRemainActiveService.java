// Stand-in: the host's user-remain service (nothing the SDK calls).
package com.yy.hiyo.mixmodule.base;

public interface IUserRemainActiveService {
}

// Stand-in: the host's pay level service.
package com.yy.hiyo.wallet.base;

import net.ihago.money.api.paylevel.RechargeScene;

public interface IPayLevelService {
    void updateRechargeUrl(RechargeScene scene);
}

/*
 * Reacts to the channel-back notification by opening the party tab on the home page; every other
 * notification only gets the base controller's handling.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.channel

import com.duowan.hago.party.api.HagoParty
import com.duowan.hago.party.api.view.bean.NTHomeTab
import com.yy.appbase.core.DefaultController
import com.yy.appbase.notify.NotificationIdDef
import com.yy.framework.core.Environment
import com.yy.framework.core.Notification

class ChannelBackOptController(env: Environment?) : DefaultController(env) {


    override fun notify(notification: Notification?) {
        // Runs before the id check, so even null notifications still reach the base class.
        super.notify(notification)
        if (notification != null && notification.id == NotificationIdDef.N_CHANNEL_BACK) {
            // Leaving a channel returns to the party tab of the home page
            HagoParty.getSupport().getViewSupport()
                .openHomeTab(NTHomeTab.NT_HOME_PARTY, 140)
        }
    }

}

/*
 * Looks up a user's medals by open id. It first converts the open id to a uid with
 * PartySdkUserUtils, then asks IChannelHonorService for that user's tags at the user-center
 * location. Each returned tag becomes a MedalBean holding the tag's icon URL and a jump URI. Both
 * steps are asynchronous and report through IGetMedalCallback. Errors are reported as -1 when the
 * conversion result lacks the open id, -2 when the conversion itself fails, or the honor service's
 * own code when the tag request fails.
 */
package com.duowan.hago.party.imp.nobel

import com.duowan.hago.party.api.nobel.IMedal
import com.duowan.hago.party.api.nobel.bean.MedalBean
import com.duowan.hago.party.api.nobel.callback.IGetMedalCallback
import com.duowan.hago.party.imp.PartySdkUserUtils
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.callback.ICommonCallback
import com.yy.appbase.extensions.getTAG
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.logger.MLog
import com.yy.hiyo.channel.base.bean.UserTagInfo
import com.yy.hiyo.channel.base.bean.UserTagLocation
import com.yy.hiyo.channel.base.service.IChannelHonorService

/**
 * desc: Hago独有的openid绑定的勋章管理逻辑实现
 *
 */
class MedalImp : IMedal {
    override fun getMedalByOpenId(openId: String, callback: IGetMedalCallback) {
        PartySdkUserUtils.transFormOpenIdToUid(openId, object : PartySdkUserUtils.TransFormUidCallback {
            override fun onSuccess(result: MutableMap<String, Long>) {
                // The result map is keyed by the requested open id; a missing entry is reported as
                // a bad open id with code -1.
                val uid = result[openId]
                if(uid == null) {
                    MLog.error(getTAG(this), "openProfile error uid is null")
                    callback.onError(-1, "error openId")
                } else {
                    ServiceManagerProxy.getInstance().getService(IChannelHonorService::class.java).reqUserTags(uid, UserTagLocation.LOCATION_NT_USER_CENTER.location, object : ICommonCallback<List<UserTagInfo>> {
                        // Null data is not an error: the loop is skipped and onSuccess receives an
                        // empty list.
                        override fun onSuccess(data: List<UserTagInfo>?, vararg ext: Any?) {
                            val list = ArrayList<MedalBean>()
                            data?.forEach {
                                val medal = MedalBean()
                                medal.iconUrl = it.configs.iconUrl
                                // 区分是自己点开自己的勋章还是别人的
                                val myUid = AccountUtil.getUid()
                                // For example, if the account uid is 5 and the resolved uid is 5,
                                // the medal gets jumpUrl; for any other resolved uid it gets
                                // guestJumpUrl.
                                if(uid != null && myUid == uid) {
                                    medal.jumpUri = it.configs.jumpUrl
                                } else {
                                    medal.jumpUri = it.configs.guestJumpUrl
                                }
                                list.add(medal)
                            }
                            callback.onSuccess(list)
                        }

                        override fun onFail(errCode: Int, msg: String?, vararg ext: Any?) {
                            // A null message is replaced with fixed text, so onError always
                            // receives a non-null string.
                            callback.onError(errCode, msg ?: "reqUserTags error")
                        }
                    })
                }
            }

            override fun onFail(code: Int, msg: String?) {
                // The original code and message are only logged; the caller always receives -2 and
                // a fixed message.
                MLog.error(getTAG(this), "openProfile error code=$code, msg=$msg")
                callback.onError(-2, "transform openId error")
            }
        })
    }

    fun testMedal() {
        val uid = 2264203786168091
        ServiceManagerProxy.getInstance().getService(IChannelHonorService::class.java).reqUserTags(uid, UserTagLocation.LOCATION_NT_USER_CENTER.location, object : ICommonCallback<List<UserTagInfo>> {
            override fun onSuccess(data: List<UserTagInfo>?, vararg ext: Any?) {
                val list = ArrayList<MedalBean>()
                data?.forEach {
                    val medal = MedalBean()
                    medal.iconUrl = it.configs.iconUrl
                }
            }

            override fun onFail(errCode: Int, msg: String?, vararg ext: Any?) {

            }
        })
    }
}

/*
 * Looks up the medal tags of a user known only by openId. PartySdkUserUtils first converts the
 * openId to a uid, then IChannelHonorService.reqUserTags fetches that uid's tags, and each tag's
 * icon and jump URL are copied into a NobelBean list for the callback. Both steps are asynchronous
 * and nested. The callback receives either the list or an error: -1 when the openId is absent from
 * the conversion result, -2 when conversion fails, or the tag service's own code.
 */
package com.duowan.hago.party.imp.nobel

import com.duowan.hago.party.api.nobel.INoble
import com.duowan.hago.party.api.nobel.bean.NobelBean
import com.duowan.hago.party.api.nobel.callback.IGetNobelCallback
import com.duowan.hago.party.imp.PartySdkUserUtils
import com.yy.appbase.callback.ICommonCallback
import com.yy.appbase.extensions.getTAG
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.logger.MLog
import com.yy.hiyo.channel.base.bean.UserTagInfo
import com.yy.hiyo.channel.base.service.IChannelHonorService

class NobleImp : INoble {
    /**
     * 根据openId获取勋章信息
     */
    override fun getNobleByOpenId(openId: String, callback: IGetNobelCallback) {
        PartySdkUserUtils.transFormOpenIdToUid(openId, object : PartySdkUserUtils.TransFormUidCallback {
            override fun onSuccess(result: Map<String, Long>) {
                // The result map is keyed by openId, so a missing key means this id could not be
                // converted.
                val uid = result.get(openId)
                if (null == uid) {
                    MLog.error(getTAG(this), "openProfile error uid is null")
                    callback.onError(-1, "error openId")
                    return
                }
                ServiceManagerProxy.getInstance().getService(IChannelHonorService::class.java).reqUserTags(uid, 0, object : ICommonCallback<List<UserTagInfo>> {
                    override fun onSuccess(data: List<UserTagInfo>?, vararg ext: Any?) {
                        val nobelList = mutableListOf<NobelBean>()
                        // A null tag list still reports success, with an empty list.
                        data?.forEach {
                            nobelList.add(NobelBean().apply {
                                iconUrl = it.configs.iconUrl
                                jumpUri = it.configs.jumpUrl
                            })
                        }
                        callback.onSuccess(nobelList)
                    }

                    override fun onFail(errCode: Int, msg: String?, vararg ext: Any?) {
                        callback.onError(errCode, msg ?: "reqUserTags error")
                    }
                })
            }

            override fun onFail(code: Int, msg: String?) {
                MLog.error(getTAG(this), "openProfile error code=$code, msg=$msg")
                // The conversion's own code and message only go to the log; the caller always sees
                // -2.
                callback.onError(-2, "transform openId error")
            }
        })
    }
}

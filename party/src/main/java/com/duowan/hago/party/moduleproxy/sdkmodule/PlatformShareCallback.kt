/*
 * Adapts the partner's share answer to the host's share callback, always passing the original
 * ShareData back. A null host callback makes each answer a no-op.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule

import com.duowan.hago.party.api.share.IShareCallback
import com.yy.socialplatformbase.callback.IShareCallBack
import com.yy.socialplatformbase.data.ShareData

/**
 * Tells the host's share callback what the partner's share reported.
 */
class PlatformShareCallback(
    private val callBack: IShareCallBack?,
    private val data: ShareData,
) : IShareCallback {
    override fun onSuccess() {
        callBack?.onShareSuccess(data)
    }

    override fun onError(code: Int, msg: String?) {
        // For example, code 3 with msg null becomes "share failed, code=3, msg=null".
        callBack?.onShareError(data, Exception("share failed, code=$code, msg=$msg"))
    }

    override fun onCancel() {
        callBack?.onShareCancel(data)
    }
}

/*
 * Checks host sharing through ThirdPartyPlatformHelper, which passes a share to the partner only
 * for platforms the partner declared, converts the ShareData into the partner's share parameters
 * and maps the partner's callbacks back to the host's IShareCallBack. It also checks the answers
 * that FakePlatformPermissionModule gives when no platform is available. Each share test declares
 * partner.sharePlatforms before startSdk and starts the host activity before sharing.
 */
package com.duowan.hago.party.test

import com.duowan.hago.party.api.share.bean.SharePlatform
import com.duowan.hago.party.api.share.bean.ShareType
import com.duowan.hago.party.moduleproxy.R
import com.duowan.hago.party.moduleproxy.sdkmodule.login.FakePlatformPermissionModule
import com.yy.appbase.kvo.moduledata.PlatformPermissionModuleData
import com.yy.hiyo.HagoPartySdkApplication
import com.yy.socialplatformbase.ThirdPartyPlatformHelper
import com.yy.socialplatformbase.callback.IShareCallBack
import com.yy.socialplatformbase.data.ShareData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ShareAndPermissionTest : SdkTest() {
    /**
     * Records host callbacks in order, with errors named by exception class so the mapped
     * exception type can be checked.
     */
    private class HostCallback : IShareCallBack {
        val events = mutableListOf<String>()
        override fun onShareSuccess(data: ShareData) { events += "ok" }
        override fun onShareError(data: ShareData, e: Exception) { events += "error:${e.javaClass.simpleName}" }
        override fun onShareCancel(data: ShareData) { events += "cancel" }
    }

    /**
     * Every share is marked as a party share, so isHagoShare on the partner side should come out
     * true.
     */
    private fun shareData(type: Int) = ShareData().apply {
        this.type = type; imgPath = "/img.png"; text = "come"; title = "Party"; gotoUrl = "https://party"; isHagoPartyShare = true
    }

    @Test
    fun hostShareGoesThroughThePartnerAndBack() {
        partner.sharePlatforms += SharePlatform(5)
        startSdk()
        startHostActivity()
        val callback = HostCallback()

        // TYPE_IMAGE becomes ShareType.IMAGE, while the unknown type 99 on the next line falls
        // back to ShareType.TEXT; image path, text, title and url are copied, and the platform
        // stays 5.
        ThirdPartyPlatformHelper.getPlatform(5).share(shareData(ShareData.TYPE_IMAGE), callback)
        ThirdPartyPlatformHelper.getPlatform(5).share(shareData(99), callback)

        val (param, partnerCallback) = partner.shares[0]
        assertEquals(ShareType.IMAGE, param.type)
        assertEquals(listOf("/img.png", "come", "Party", "https://party"), listOf(param.imagePath, param.text, param.title, param.gotoUrl))
        assertEquals(5, param.platform)
        assertTrue(param.isHagoShare)
        assertEquals("unknown type shared as text", ShareType.TEXT, partner.shares[1].first.type)
        // Success, error and cancel from the partner reach the host in order; the error arrives as
        // a plain Exception whatever its code, here 3.
        partnerCallback.onSuccess()
        partnerCallback.onError(3, "denied")
        partnerCallback.onCancel()
        assertEquals(listOf("ok", "error:Exception", "cancel"), callback.events)
    }

    @Test
    fun unsupportedPlatformToastsAndFails() {
        partner.sharePlatforms += SharePlatform(5)
        startSdk()
        startHostActivity()
        val callback = HostCallback()

        // Platform 9 was never declared, so nothing reaches the partner, a platform_not_support
        // toast shows, and the host gets onShareError with an IllegalAccessException.
        ThirdPartyPlatformHelper.getPlatform(9).share(shareData(ShareData.TYPE_TEXT), callback)

        assertTrue(partner.shares.isEmpty())
        assertEquals(app.getString(R.string.platform_not_support), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("error:IllegalAccessException"), callback.events)
    }

    @Test
    fun platformPermissionModuleAnswersWithoutPlatforms() {
        startSdk()
        val module = HagoPartySdkApplication.getPlatformPermissionModule() as FakePlatformPermissionModule

        assertTrue(module.data is PlatformPermissionModuleData)
        // With no platforms every permission query returns 0, the Facebook user id is empty and
        // both friend lists are empty.
        assertEquals(listOf(0, 0, 0), listOf(module.locationPermission(null), module.zaloPermission(1), module.facebookPermission(1)))
        assertEquals("", module.facebookUserId)
        assertTrue(module.getFacebookFriendList(null).isEmpty() && module.loadFriendsData(null, 10, null).isEmpty())
        // This overload must never call its callback; the lambda throws if it does.
        module.facebookPermission(1) { throw AssertionError("never called") }
        module.contactPermission(null, 1)
        // zaloPermission and contactPermission with a callback argument throw NotImplementedError;
        // the loop fails if either call returns normally.
        for (call in listOf({ module.zaloPermission(1, null) }, { module.contactPermission(null, 1, null) })) {
            try {
                call()
                throw AssertionError("documented to throw")
            } catch (expected: NotImplementedError) {
            }
        }
    }
}

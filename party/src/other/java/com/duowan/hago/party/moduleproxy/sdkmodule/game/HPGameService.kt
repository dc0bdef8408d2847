/*
 * Implements IGameService as a service that never downloads or stores a game. Download, existence,
 * version and count queries answer false, zero or empty, and lifecycle and maintenance hooks only
 * write a debug line under TAG. A game counts as valid only when GameInfo.isLocalGamePlugin
 * accepts it. The only state is a GameListModel created on first request and reused afterwards,
 * plus one fixed IAppCallGameProxy. No call order is required, because init only logs.
 */
package com.duowan.hago.party.moduleproxy.sdkmodule.game

import com.duowan.hago.party.imp.game.channelgame.model.GameListModel
import com.yy.base.imageloader.view.RecycleImageView
import com.yy.base.logger.MLog
import com.yy.framework.core.ui.dialog.frame.DialogLinkManager
import com.yy.hiyo.game.base.GameResultBean
import com.yy.hiyo.game.base.bean.GameDownloadInfo.DownloadType
import com.yy.hiyo.game.base.bean.GameInfo
import com.yy.hiyo.game.base.channelgame.IChannelGameListModel
import com.yy.hiyo.game.service.IAppCallGameProxy
import com.yy.hiyo.game.service.IGameService
import com.yy.hiyo.game.source.IGameSourceDialoger

class HPGameService : IGameService {
    /**
     * Log tag shared by every debug line this service writes.
     */
    private val TAG = "HPGameService"
    /**
     * Stays null until getChannelGameListModel is first called.
     */
    private var mChannelGameListModel: GameListModel? = null
    /**
     * All three downloadGame overloads return false whatever the type or priority, so a caller
     * never sees a download start.
     */
    override fun downloadGame(info: GameInfo): Boolean {
        return false
    }
    override fun downloadGame(info: GameInfo, type: DownloadType?): Boolean {
        return false
    }
    override fun downloadGame(info: GameInfo, type: DownloadType?, priority: Int): Boolean {
        return false
    }
    /**
     * Delegates with checkByType false so that both overloads give the same answer.
     */
    override fun isGameValid(info: GameInfo): Boolean {
       return isGameValid(info, false)
    }
    /**
     * checkByType has no effect: a local game plugin gives true with either flag, and any other
     * game gives false.
     */
    override fun isGameValid(info: GameInfo, checkByType: Boolean): Boolean {
        if (GameInfo.isLocalGamePlugin(info)) {
            return true
        }
        return false
    }
    /**
     * Uses the same rule as isGameValid, so package validity and game validity cannot disagree for
     * one GameInfo.
     */
    override fun isGamePkgValid(info: GameInfo): Boolean {
        return GameInfo.isLocalGamePlugin(info)
    }
    override fun isGamePackageExist(gid: String?): Boolean {
        return false
    }
    /**
     * Returns 0 for every info, whatever its game.
     */
    override fun getGameDownloadType(info: GameInfo): Int {
        return 0
    }
    /**
     * Only logs; gameResultBean is neither read nor filled in.
     */
    override fun queryWinInfofromDB(gameResultBean: GameResultBean?) {
        MLog.debug(TAG, "queryWinInfofromDB")
    }
    override fun delResutlDB() {
        MLog.debug(TAG, "delResutlDB")
    }
    /**
     * False for every gameId, null included.
     */
    override fun checkMinSupportVersion(gameId: String?): Boolean {
        return false
    }
    override fun pauseAllDownload(business: String?) {
        MLog.debug(TAG, "pauseAllDownload")
    }
    override fun cancelDownload(gameInfo: GameInfo?) {
        MLog.debug(TAG, "cancelDownload")
    }
    override fun restartAllDownload(business: String?) {
        MLog.debug(TAG, "restartAllDownload")
    }
    override fun init() {
        MLog.debug(TAG, "init")
    }
    override fun checkNet() {
        MLog.debug(TAG, "checkNet")
    }
    override fun onAccountChange() {
        MLog.debug(TAG, "onAccountChange")
    }
    override fun onLogout() {
        MLog.debug(TAG, "onLogout")
    }
    override fun checkUpdatePlayGameInfo() {
        MLog.debug(TAG, "checkUpdatePlayGameInfo")
    }
    override fun checkDeleteGame() {
        MLog.debug(TAG, "checkDeleteGame")
    }
    override fun deleteAllGameDebug() {
        MLog.debug(TAG, "deleteAllGameDebug")
    }
    override fun preLoadGamePage(gid: String?) {
        MLog.debug(TAG, "preLoadGamePage")
    }
    override fun loadGameLoadingPage(imageView: RecycleImageView?, gid: String?) {
        MLog.debug(TAG, "loadGameLoadingPage")
    }
    override fun parseCodeWithToast(code: Long) {
        MLog.debug(TAG, "parseCodeWithToast")
    }
    /**
     * Relies entirely on the interface's default members and is created once per service instance.
     */
    val mFakeProxy: IAppCallGameProxy = object : IAppCallGameProxy {}
    /**
     * Hands back the same mFakeProxy on every call, so the result is never null even though the
     * type allows it.
     */
    override fun getAppCallGameProxy(): IAppCallGameProxy? {
        return mFakeProxy
    }
    override fun deleteDownloadAndRest(gameInfo: GameInfo?) {
        MLog.debug(TAG, "deleteDownloadAndRest")
    }
    /**
     * Always null, so callers must handle having no dialog helper.
     */
    override fun createGameSourceDialoger(dialogLinkManager: DialogLinkManager?): IGameSourceDialoger? {
        return null
    }
    override fun loadNativeLibraries() {
        MLog.debug(TAG, "loadNativeLibraries")
    }
    /**
     * A new empty list on each call rather than null, so callers can iterate it without a check.
     */
    override fun getDownloadedGid(): List<String>? {
        return ArrayList()
    }
    /**
     * The first call creates the model and later calls return that same instance, so any list
     * state it holds lasts as long as this service.
     */
    override fun getChannelGameListModel(): IChannelGameListModel? {
        if (mChannelGameListModel == null) {
            mChannelGameListModel = GameListModel()
        }
        return mChannelGameListModel
    }
    /**
     * Zero, which is consistent with downloadGame never starting a download.
     */
    override fun getDownloadingGameCount(): Int {
        return 0
    }
    override fun isExistGamePackage(gid: String?): Boolean {
        return false
    }
}

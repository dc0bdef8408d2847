package com.duowan.hago.party.moduleproxy.sdkmodule

import com.yy.appbase.core.AbsFirstOrderModuleLoader

/**
 * The party SDK's IM module loader, registered by PartySdkModuleLoader.
 */
class PartySdkImModuleLoader : AbsFirstOrderModuleLoader()

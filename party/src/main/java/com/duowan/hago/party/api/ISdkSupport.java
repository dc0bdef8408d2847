package com.duowan.hago.party.api;

import com.duowan.hago.party.api.aab.IAabSupport;
import com.duowan.hago.party.api.share.IShareSupport;
import com.duowan.hago.party.api.view.IViewSupport;

/**
 * What the partner app hands the SDK at init.
 */
public interface ISdkSupport {
    IAabSupport getAABSupport();

    /**
     * platformShare reads the supported list and performs shares through this support.
     */
    IShareSupport getShareSupport();

    IViewSupport getViewSupport();
}

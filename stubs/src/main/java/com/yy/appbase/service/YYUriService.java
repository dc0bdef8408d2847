// Stand-in: the host's uri handler: keeps the uris it was given (host pages are not rebuilt).
package com.yy.appbase.service;

import com.yy.base.logger.MLog;

import java.util.ArrayList;
import java.util.List;

public class YYUriService implements IYYUriService {
    private final List<String> mHandled = new ArrayList<>();

    @Override
    public boolean handleUriString(String uri) {
        MLog.info("YYUriService", "handleUriString %s", uri);
        mHandled.add(uri);
        return true;
    }

    public List<String> getHandledUris() {
        return mHandled;
    }
}

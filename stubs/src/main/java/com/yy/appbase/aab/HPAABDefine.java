// Stand-in: the host's app bundles.
package com.yy.appbase.aab;

public enum HPAABDefine {
    LIVE("live"),
    HAGO_SHOW("hagoshow");

    private final String aabName;

    HPAABDefine(String aabName) {
        this.aabName = aabName;
    }

    public String getAabName() {
        return aabName;
    }
}

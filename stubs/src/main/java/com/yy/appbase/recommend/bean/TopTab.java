// Stand-in: the host's top tabs.
package com.yy.appbase.recommend.bean;

public class TopTab {
    public static final int TYPE_PARTY = 2;
}

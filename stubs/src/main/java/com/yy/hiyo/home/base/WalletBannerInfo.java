// Stand-in: the host's wallet banner.
package com.yy.hiyo.home.base;

public class WalletBannerInfo {
    /** 1: SVGA animation; otherwise a picture. */
    public int pictureType;
    public String activityIconUrl;
    public int picWidth;
    public int picHeight;
    /** Seconds left. */
    public long countdown;
    public String title;
}

// Stand-in: the host's share content.
package com.yy.socialplatformbase.data;

public class ShareData {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_LINK = 2;

    public int type;
    public String imgPath;
    public String text;
    public String title;
    public String gotoUrl;
    public boolean isHagoPartyShare;
}

// Stand-in: the host's play tab parameters (a deep link's).
package com.yy.appbase.service.home;

public class PlayTabParam {
    public String deepLink;

    public PlayTabParam(String deepLink) {
        this.deepLink = deepLink;
    }
}

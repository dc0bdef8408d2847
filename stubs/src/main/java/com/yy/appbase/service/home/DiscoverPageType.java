// Stand-in: the host's discover pages.
package com.yy.appbase.service.home;

public enum DiscoverPageType {
    NONE
}

// Stand-in: the host's game message types.
package com.yy.appbase.service.cocosproxy;

public enum CocosProxyType {
    COMMON
}

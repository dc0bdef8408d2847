// Stand-in: the host's uri handler.
package com.yy.appbase.service;

public interface IYYUriService {
    boolean handleUriString(String uri);
}

// Stand-in: the host's share platform factory.
package com.yy.socialplatformbase.platform;

public interface IPlatformCreator {
    AbsPlatform createPlatform(int platformId);
}

// Stand-in: the host's platform interceptor.
package com.yy.socialplatformbase.platform;

public interface IPlatformInterceptor {
}

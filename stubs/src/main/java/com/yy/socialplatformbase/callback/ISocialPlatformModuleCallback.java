// Stand-in: the host's social module callback.
package com.yy.socialplatformbase.callback;

public interface ISocialPlatformModuleCallback {
}

// Stand-in: the host's platform permission data.
package com.yy.appbase.kvo.moduledata;

import com.yy.base.event.kvo.KvoSource;

public class PlatformPermissionModuleData extends KvoSource {
}

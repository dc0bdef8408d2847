// Stand-in: the host's party activity (host program, not rebuilt): starts the social module; tells its foreground and background, and forwards activity results.
package com.yy.hiyo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.appbase.notify.NotificationIdDef;
import com.yy.framework.core.Notification;
import com.yy.framework.core.NotificationCenter;
import com.yy.framework.core.NotificationDef;

public class PartyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HagoPartySdkApplication.onHostActivityCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationDef.N_PARTY_SDK_ACTIVITY_FOREGROUND));
    }

    @Override
    protected void onPause() {
        super.onPause();
        NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationDef.N_PARTY_SDK_ACTIVITY_BACKGROUND));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Notification notification = Notification.obtain(NotificationIdDef.MAIN_ACTIVITY_RESULT);
        notification.extObj = new Object[]{requestCode, resultCode, data};
        NotificationCenter.getGlobalInstance().notify(notification);
    }
}

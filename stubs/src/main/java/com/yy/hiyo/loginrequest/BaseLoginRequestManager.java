// Stand-in: the host's login requests, answered later on the main thread by the login server stand-in; they fail when there is no network or the server is down.
package com.yy.hiyo.loginrequest;

import com.yy.base.env.RuntimeContext;
import com.yy.base.taskexecutor.YYTaskExecutor;
import com.yy.base.utils.network.NetworkUtils;
import com.yy.hiyo.login.account.AccountInfo;
import com.yy.hiyo.login.account.LoginData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BaseLoginRequestManager {
    public interface IUidCallback {
        void onSuccess(Map<String, Long> uids);

        void onError(int code, String msg);
    }

    private static boolean unreachable() {
        return !NetworkUtils.isNetworkAvailable(RuntimeContext.sApplicationContext) || LoginServer.getInstance().down;
    }

    public void loginGuest(IGuestLoginRequestCallBack callBack) {
        YYTaskExecutor.postToMainThread(() -> answerGuest(callBack));
    }

    private void answerGuest(IGuestLoginRequestCallBack callBack) {
        if (unreachable()) {
            callBack.onError(LoginServer.ERROR_NO_NETWORK, "no network", "");
            return;
        }
        long uid = LoginServer.getInstance().newGuestUid();
        callBack.onSuccess(new AccountInfo(uid, true, UUID.randomUUID().toString()));
    }

    public void loginWithThirdParty(int platform, String appId, String secret, String token, String openId,
                                    String email, ILoginRequestCallBack callBack) {
        YYTaskExecutor.postToMainThread(() -> answerThirdParty(platform, appId, token, openId, callBack));
    }

    private void answerThirdParty(int platform, String appId, String token, String openId, ILoginRequestCallBack callBack) {
        if (unreachable()) {
            callBack.onError(LoginServer.ERROR_NO_NETWORK, "no network", "");
            return;
        }
        if (appId == null || appId.isEmpty() || token == null || token.isEmpty() || openId == null || openId.isEmpty()) {
            callBack.onError(LoginServer.ERROR_BAD_REQUEST, "app id, token and open id are needed", "");
            return;
        }
        boolean known = LoginServer.getInstance().uidOf(platform, openId) != null;
        long uid = LoginServer.getInstance().loginThirdParty(platform, openId);
        callBack.onSuccess(new LoginData(uid, UUID.randomUUID().toString(), known ? 0 : 1));
    }

    /** The uids of the open ids the server knows; unknown ones have no entry. */
    public void queryUidsByOpenIds(List<String> openIds, IUidCallback callback) {
        YYTaskExecutor.postToMainThread(() -> answerUids(openIds, callback));
    }

    private void answerUids(List<String> openIds, IUidCallback callback) {
        if (unreachable()) {
            callback.onError(-100, "no network");
            return;
        }
        Map<String, Long> result = new HashMap<>();
        for (String openId : new ArrayList<>(openIds)) {
            Long uid = LoginServer.getInstance().uidOf(openId);
            if (uid != null) {
                result.put(openId, uid);
            }
        }
        callback.onSuccess(result);
    }
}

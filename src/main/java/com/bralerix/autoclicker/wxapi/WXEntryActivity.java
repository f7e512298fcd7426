/*
 * Handles the intent from WeChat through the SDK, then closes at once and shows nothing. A
 * successful auth response starts a background request that swaps its code for tokens at WeChat's
 * OAuth endpoint. The answer comes back to TokenHandler on the main looper. TokenHandler parses
 * the JSON and sends the four fields in a broadcast limited to this package. Any failed request,
 * error response or missing field ends with no broadcast.
 */
package com.bralerix.autoclicker.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import utils.NetUtil;

/**
 * Where WeChat answers a login: swaps the code for tokens and hands them to MainActivity through
 * the in-app broadcast "getAccessToken".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
        // The token request holds only the application context, so it can finish after this
        // activity has closed.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancels, denials and other response types send no request and no broadcast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // TokenHandler never reads the message code, so the value 1 passed here has no effect
            // on it.
            NetUtil.fetchUrl(new TokenHandler(getApplicationContext()), String.format(
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    APP_ID, APP_SECRET, ((SendAuth.Resp) resp).code), 1);
        }
    }

    public static class TokenHandler extends Handler {
        private final Context context;

        public TokenHandler(Context context) {
            // Being bound to the main looper, handleMessage runs on the main thread, whichever
            // thread NetUtil sends from.
            super(Looper.getMainLooper());
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // NetUtil stores the body under "result". If any of the four fields below is
                // missing, getString throws before the broadcast, so receivers get all the values
                // or none.
                JSONObject json = new JSONObject(msg.getData().getString("result"));
                // setPackage keeps the token broadcast inside this app.
                Intent intent = new Intent("getAccessToken").setPackage(context.getPackageName());
                intent.putExtra("openId", json.getString("openid"));
                intent.putExtra("accessToken", json.getString("access_token"));
                intent.putExtra("refreshToken", json.getString("refresh_token"));
                intent.putExtra("scope", json.getString("scope"));
                context.sendBroadcast(intent);
            } catch (JSONException e) {
                Log.e("WXEntryActivity", "no token in answer", e);
            }
        }
    }
}

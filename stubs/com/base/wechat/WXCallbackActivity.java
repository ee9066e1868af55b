// Stands in for the WeChat SDK's callback activity (com.base.wechat.WXCallbackActivity), which WeChat
// opens with a response; without WeChat there is no response to handle, so it closes.
package com.base.wechat;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

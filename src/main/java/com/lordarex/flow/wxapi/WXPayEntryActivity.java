/*
 * Empty subclass: WXCallbackActivity supplies all of its behaviour, under this class name.
 */
package com.lordarex.flow.wxapi;

import com.base.wechat.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {

}

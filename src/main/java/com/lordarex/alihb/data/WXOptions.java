/*
 * Plain holder of option flags, counts and strings, each starting at a default value.
 * WXAppTaskFragment reads fields of the same names, enableWeixinPay and enableVIP2, from
 * configManager.getConfig() to choose what it shows.
 */
package com.lordarex.alihb.data;

public class WXOptions {

  public boolean forceShare = true;

  public int vipCoins = 30;

  public boolean enableApps7 = true;

  public boolean enableApps8 = false;

  public boolean enableApps9 = false;

  public boolean enableApps10 = false;

  public boolean enableApps12 = false;

  public boolean enableFlowApps2 = false;

  public boolean enableFlowApps3 = false;

  public boolean enableWeixinPay = true;

  /**
   * When false on a Mi channel, WXAppTaskFragment loads its fixed task list instead of the
   * resource URL.
   */
  public boolean enableVIP2 = false;

  public boolean enableEgg = false;

  public String flowShareLink = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lordarex.alihb";

  public String qihuDownloadUrl = "http://shouji.360.cn/360safe/101000386/360MobileSafe.apk";
  public String alipayDownloadUrl = "http://openbox.mobilem.360.cn/index/d/sid/1939";
  public String wxRedpaperKey = "[微信流量]";

  public String qqRedpaperKey = "[QQ流量]";

  /**
   * Empty by default, unlike the two keys above it.
   */
  public String momoRedpaperNotificationKey = "";
}

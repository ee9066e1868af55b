// Stands in for the GDT (Tencent ads) SDK's SplashADListener.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(int errorCode);
}

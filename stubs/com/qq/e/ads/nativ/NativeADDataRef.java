// Stands in for the GDT (Tencent ads) SDK's NativeADDataRef, the data of one loaded native ad.
// The stand-in NativeAD never loads one.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    boolean isAPP();

    void onExposured(View view);

    void onClicked(View view);
}

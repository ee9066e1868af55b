/*
 * Launch screen. On the first launch it hands straight to GuideActivity. Otherwise it shows a
 * splash, posts a SplashTimeoutRunnable after 3 seconds and gives the ads web fragment a
 * SplashAdsListener. This class's own page callbacks (start, finish, URL change) each call
 * launchMain, which opens MainActivity, forwards any REDPAPER_DETAIL bundle and finishes, with the
 * launched flag allowing this only once. A page error shows the static background instead.
 */
package com.lordarex.alihb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.fragment.WXAdsWebViewFragment;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.common.ConfigSingleton;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.umeng.analytics.MobclickAgent;

public class AppStart extends MartianActivity implements WXAdsWebViewFragment.AdsWebViewListener, SplashADListener {

    /**
     * Guards launchMain so MainActivity is started, and this screen finished, at most once however
     * many triggers fire.
     */
    boolean launched = false;

    private SplashAD splashAd;

    private ImageView splashLogo;
    private ImageView splashBackground;
    private ViewGroup splashContainer;

    boolean splashShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appstart);

        // On the first launch the guide opens and the splash views are never set up.
        if (ConfigSingleton.getInstance().isFirstLaunch(this)) {
            openActivity(GuideActivity.class);
            finish();
        } else {
            splashLogo = (ImageView) findViewById(R.id.ll_splash_load);
            splashBackground = (ImageView) findViewById(R.id.bg_splash);
            splashContainer = (ViewGroup) this.findViewById(R.id.gdt_splash_container);

            // The Handler is created in onCreate and so is tied to the main looper; the runnable
            // fires after 3000 ms whether or not any page event arrived.
            new Handler().postDelayed(new SplashTimeoutRunnable(this), 3000);
            WXAdsWebViewFragment fragment = (WXAdsWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.frag_webpage_ads);
            fragment.setAdsListener(new SplashAdsListener(this));
        }

    }

    void showGdtSplash(String appId, String placementId) {
        // Builds a SplashAD into splashContainer with this activity as its SplashADListener.
        splashAd = new SplashAD(this, splashContainer, appId, placementId, this);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADDismissed() {

    }

    @Override
    public void onNoAD(int errorCode) {

    }

    final void launchMain() {
        if (!launched) {
            launched = true;
            // The bundle is copied only when the incoming intent carries it; finishing afterward
            // keeps this screen off the back stack.
            Bundle bundle = getIntent().getBundleExtra("REDPAPER_DETAIL");
            Intent intent = new Intent(this, MainActivity.class);
            if (bundle != null) {
                intent.putExtra("REDPAPER_DETAIL", bundle);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPageStarted() {
        launchMain();
    }

    @Override
    public void onPageFinished() {
        launchMain();
    }

    @Override
    public void onPageUrlChanged(String url) {
        launchMain();
    }

    @Override
    public void onPageError() {
        // Does not launch; it records splashShown and reveals the static background.
        splashShown = true;
        splashBackground.setVisibility(View.VISIBLE);
    }

    // Back and home keys are swallowed while the splash is showing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

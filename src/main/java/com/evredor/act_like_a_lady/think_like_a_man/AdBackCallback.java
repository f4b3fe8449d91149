package com.evredor.act_like_a_lady.think_like_a_man;

import android.content.Intent;

import fullscreen.FullscreenAd;

// Opens MainActivity once the interstitial is dismissed; an ad shows only once.
public class AdBackCallback extends FullscreenAd.ContentCallback {
    private final AdActivity activity;

    public AdBackCallback(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // The field is cleared before MainActivity starts; this activity stays open behind it.
        activity.interstitialAd = null;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}

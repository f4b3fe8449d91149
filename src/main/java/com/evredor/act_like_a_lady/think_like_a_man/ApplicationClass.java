package com.evredor.act_like_a_lady.think_like_a_man;

import android.app.Application;

import com.onesignal.j3_2;

public class ApplicationClass extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // These static settings are assigned before init so that initialisation sees them.
        j3_2.g = 7;
        j3_2.f_4 = 1;
        j3_2.A(this);
        j3_2.S("YOUR_ONESIGNAL_APP_ID");
        // Must follow init and app id setup.
        j3_2.I(false, null);
    }
}

/*
 * Empty activity that is opened once an interstitial closes or is skipped.
 */
package com.evredor.act_like_a_lady.think_like_a_man;

import android.app.Activity;

public class MainActivity extends Activity {
}

/*
 * Home screen activity that runs only when a network is connected. It then sets up a toolbar with
 * a navigation drawer, shows a blocking progress dialog while a fullscreen ad loads, and wires
 * three buttons and the drawer items to store pages, sharing and exit. The ad load callback stores
 * the ad in interstitialAd and dismisses the dialog whether the load succeeds or fails. Without a
 * connection it shows only a non-cancellable retry dialog, whose button recreates the activity to
 * run the check again. Pressing back asks whether to exit or rate the app.
 */
package com.evredor.act_like_a_lady.think_like_a_man;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.i_2;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.u_2;

import com.google.android.material.navigation.NavigationView;

import ads.LoadError;
import ads.LoadRequest;

import fullscreen.FullscreenAd;

import startup.StartupListener;

public class AdActivity extends AppCompatActivity {

    public DrawerLayout mydrawer;
    public NavigationView cnav;
    public ActionBarDrawerToggle toggle;
    public Button b1, b2, b3;
    public static final int INITIAL_VALUE = 0;

    /**
     * Null until a load succeeds and set back to null on failure; the first button checks it to
     * choose between showing the ad and opening MainActivity.
     */
    public FullscreenAd interstitialAd;

    @Override
    public final void onBackPressed() {

        // super is not called, so back never finishes the activity by itself; the dialog's two
        // buttons are the only actions, and cancelling just dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Do You Want to Exit");
        builder.setCancelable(true);

        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit sends the user to the launcher home screen instead of finishing, so the
                // activity stays alive in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };

        builder.setPositiveButton("EXIT :(", exitListener);

        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.act_like_a_lady.think_like_a_man")));
            }
        };

        builder.setNegativeButton("RATE THIS APP :)", rateListener);

        builder.create().show();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad);


        // Checking Internet is ON or OFF.. IF OFF then alert
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // sends that case to the retry dialog.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {


            Toolbar toolbar = findViewById(R.id.custom_toolbar);
            getDelegate().setSupportActionBar(toolbar);

            //progress dialog
            final ProgressDialog dialog = new ProgressDialog(AdActivity.this);
            dialog.setTitle("Please Wait....");
            dialog.setMessage("Loading...");
            // Not cancellable, so the screen stays blocked until one of the two load callbacks
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();


            i_2.b(this, StartupListener.INSTANCE);

            // load the ad
            LoadRequest adRequest = new  LoadRequest(new LoadRequest.Builder());
            FullscreenAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,new u_2() {
                @Override
                public void f(Object o) {

                    // On success the loaded object is cast to FullscreenAd and kept for b1, then
                    // given an AdBackCallback built on this activity.
                    interstitialAd = (FullscreenAd) o;
                    dialog.dismiss();
                    interstitialAd.setContentCallback(new AdBackCallback(AdActivity.this));

                }

                @Override
                public void e(LoadError loadAdError){
                    // On failure the dialog is still dismissed so the screen unblocks, and b1
                    // falls back to opening MainActivity.
                    dialog.dismiss();
                    interstitialAd = null;}
            });


            mydrawer = findViewById(R.id.mydrawer);
            cnav = findViewById(R.id.cnav);

            // The open and close strings are the toggle's accessibility descriptions; calling
            // syncState after adding the listener makes the icon match the drawer's current state.
            toggle = new ActionBarDrawerToggle(this, mydrawer, toolbar, R.string.open, R.string.close);
            mydrawer.addDrawerListener(toggle);
            toggle.syncState();

            b1 = findViewById(R.id.b1);
            // Fields b2 and b3 are bound to the ids b28 and b29, not to b2 and b3.
            b2 = findViewById(R.id.b28);
            b3 = findViewById(R.id.b29);


            b1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interstitialAd != null) {
                        interstitialAd.show(AdActivity.this);
                    } else {
                        Intent in = new Intent(AdActivity.this, MainActivity.class);
                        startActivity(in);
                    }
                }
            });


            b2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.act_like_a_lady.think_like_a_man")));

                }
            });

            b3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Developer")));

                }
            });

            cnav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {

                    // Each id is checked with a separate if; an unmatched item opens nothing but
                    // still closes the drawer and is reported as handled.
                    if (menuItem.getItemId() == R.id.privacy_policy) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/privacy.html")));
                    }
                    if (menuItem.getItemId() == R.id.more_apps) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Developer")));
                    }
                    if (menuItem.getItemId() == R.id.rate_us) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evredor.act_like_a_lady.think_like_a_man")));
                    }
                    if (menuItem.getItemId() == R.id.share_now) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String s = "Check out this wonderful app https://play.google.com/store/apps/details?id=com.evredor.act_like_a_lady.think_like_a_man";
                        intent.putExtra(Intent.EXTRA_TEXT, s);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Act Like a Lady, Think Like a Man");
                        // The text goes through a chooser so the user picks which app to share
                        // with.
                        startActivity(Intent.createChooser(intent, "Share Using"));
                    }
                    if (menuItem.getItemId() == R.id.exit) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    mydrawer.closeDrawers();
                    return true;
                }
            });
        }

        else {
            // With no network the toolbar, drawer and buttons are left unwired, and this dialog is
            // the only way forward.
            final Dialog dialog2 = new Dialog(this);
            dialog2.setContentView(R.layout.aert_dialog);
            dialog2.setCanceledOnTouchOutside(false);
            dialog2.setCancelable(false);
            // Wrap-content sizing keeps the dialog to its layout's size, and the transparent
            // window background lets the layout's own shape show.
            dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            final Button tryBtn = dialog2.findViewById(R.id.try_again);
            tryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog2.dismiss();
                    // recreate rebuilds the activity and runs onCreate again, which repeats the
                    // connectivity check.
                    recreate();

                }
            });
            dialog2.show();

        }

    }


}

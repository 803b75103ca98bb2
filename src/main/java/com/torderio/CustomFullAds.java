/*
 * Shows a non-cancelable dialog holding an image ad, then sends the user on from it. Skip starts
 * the optional next-screen intent and may finish the caller. Tapping the image or the go-more
 * button calls callOpenUrl, which starts the intent, opens a URL chosen from AdsKeys by the static
 * and rewarded flags, and may finish the caller. For rewarded ads, skip stays disabled during a
 * 5-second countdown; otherwise it is enabled at once.
 */
package com.torderio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.R;

public class CustomFullAds {


    /**
     * intent may be null. finishActivity closes the caller after navigation. isStaticBanner
     * selects the bundled failed_full image and the static URLs, and isRewardedAd selects the
     * rewarded image and URL and turns on the countdown.
     */
    public static void loadCustomFullAds(Activity activity, Intent intent, boolean finishActivity, boolean isStaticBanner,boolean isRewardedAd) {
        // The dialog is built inside runOnUiThread, so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder adBuilder = new AlertDialog.Builder(activity, R.style.myAlertDialogTheme);
                adBuilder.setView(layoutInflater.inflate(R.layout.layout_custom_full_ads_new, null));
                // Not cancelable, so the back key cannot close the dialog; only skip or an ad tap
                // dismisses it.
                adBuilder.setCancelable(false);
                AlertDialog mAlertDialog = adBuilder.create();
                // The views inflated into the dialog can be found only after it is shown, so every
                // findViewById call follows show.
                mAlertDialog.show();
                TextView skipTv = mAlertDialog.findViewById(R.id.skipTv);
                skipTv.setEnabled(false);
                skipTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Order: the next screen is started, then the caller is finished, then the
                        // dialog is dismissed.
                        if (intent != null) {
                            activity.startActivity(intent);
                        }
                        if (finishActivity) {
                            activity.finish();
                        }
                        mAlertDialog.dismiss();

                    }
                });
                ImageView imageView = mAlertDialog.findViewById(R.id.imgFullAds);
                RelativeLayout btnGoMore = mAlertDialog.findViewById(R.id.btnGoMore);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callOpenUrl(activity, intent, finishActivity, isStaticBanner,isRewardedAd);
                        mAlertDialog.dismiss();
                    }
                });
                btnGoMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callOpenUrl(activity, intent, finishActivity, isStaticBanner,isRewardedAd);
                        mAlertDialog.dismiss();
                    }
                });
                if (isStaticBanner) {
                    Glide.with(activity).load(R.drawable.failed_full).into(imageView);
                } else {
                    Uri uri = Uri.parse(isRewardedAd ? AdsKeys.rewardedImageUrl : AdsKeys.interstitialImageUrl);
                    Glide.with(activity).load(uri).into(imageView);
                }

                if (isRewardedAd) {

                    // Runs 5000 ms with 1000 ms ticks, and integer division truncates the time
                    // left. For example, 4998 ms left gives 4, shown as "4 Secs", and anything
                    // under 1000 ms gives 0, which enables skip early.
                    new CountDownTimer(5000,1000) {

                        public void onTick(long millisUntilFinished) {
                            int countSec = (int) (millisUntilFinished / 1000);
                            if (countSec==0) {
                                skipTv.setText("Skip >>");
                                skipTv.setEnabled(true);
                            } else {
                                skipTv.setText(countSec + " Secs");
                            }

                        }

                        // Enables skip even when no tick reported 0.
                        public void onFinish() {
                            skipTv.setText("Skip >>");
                            skipTv.setEnabled(true);
                        }
                    }.start();
                }else {
                    skipTv.setText("Skip >>");
                    skipTv.setEnabled(true);
                }
            }
        });

    }


    /**
     * Chooses the URL from two flags: static and rewarded gives staticRewardedUrl, static alone
     * gives staticIntersUrl, rewarded alone gives rewardedNavigationUrl, and neither gives
     * interstitialNavigationUrl.
     */
    static void callOpenUrl(Activity activity, Intent intent, boolean finishActivity, boolean isStaticBanner,boolean isRewardedAd) {
        String url = "";
        if (isStaticBanner) {
            if (isRewardedAd) {
                url = AdsKeys.staticRewardedUrl;
            }else {
                url = AdsKeys.staticIntersUrl;
            }

        } else {

            if (isRewardedAd) {
                url = AdsKeys.rewardedNavigationUrl;
            }else {
                url = AdsKeys.interstitialNavigationUrl;
            }


        }


        // The intent is started before the viewer, so the URL screen ends up on top and the next
        // screen is beneath it.
        try {
            if (intent != null) {
                activity.startActivity(intent);
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (finishActivity) {
                activity.finish();
            }
        } catch (Exception e) {
            Log.d("TAG", "onClick: ");
            // The caller is still finished when the URL cannot be opened, so a requested finish
            // happens in both outcomes.
            if (finishActivity) {
                activity.finish();
            }
        }

    }


}

/*
 * Opens the privacy policy address stored in the app's string resources with an ACTION_VIEW
 * intent, which a browser handles.
 */
package com.lordero.radio40boilerplate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.radiouniversal.usa.R;

/**
 * Opens the privacy page in a browser.
 */
class PrivacyClickListener implements View.OnClickListener {
  final MainActivity activity;

  PrivacyClickListener(MainActivity mainActivity) {
    super();
    activity = mainActivity;
  }

  public void onClick(View v) {
    // The address is read from resources at each click.
    Uri page = Uri.parse(activity.getString(R.string.privacy_policy_url));
    activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
  }
}

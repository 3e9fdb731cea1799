/*
 * Per-row Picasso callback: a loaded logo replaces the name text, and a failed load keeps the name
 * showing.
 */
package com.lordero.radio40boilerplate;

import android.view.View;

import com.squareup.picasso.Callback;

class LogoLoadCallback implements Callback {
  final RadioListAdapter adapter;

  final RowViewHolder holder;

  LogoLoadCallback(RadioListAdapter radioAdapter, RowViewHolder rowHolder) {
    super();
    adapter = radioAdapter;
    holder = rowHolder;
  }

  public void onSuccess() {
    // INVISIBLE, unlike GONE, keeps each view's space, so the row keeps its size when they swap.
    holder.logoView.setVisibility(View.VISIBLE);
    holder.nameView.setVisibility(View.INVISIBLE);
  }

  public void onError() {
    holder.logoView.setVisibility(View.INVISIBLE);
    holder.nameView.setVisibility(View.VISIBLE);
  }
}

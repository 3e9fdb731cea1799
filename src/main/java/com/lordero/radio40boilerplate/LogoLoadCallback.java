package com.lordero.radio40boilerplate;

import android.view.View;

import unnamed.apr;

/**
 * Swaps between logo and name in a grid row, depending on which of its two methods is called.
 */
class LogoLoadCallback implements apr {
  final RadioListAdapter adapter;

  final RowViewHolder holder;

  LogoLoadCallback(RadioListAdapter radioAdapter, RowViewHolder rowHolder) {
    super();
    adapter = radioAdapter;
    holder = rowHolder;
  }

  /**
   * Shows the logo and hides the name.
   */
  public void a() {
    holder.logoView.setVisibility(View.VISIBLE);
    holder.nameView.setVisibility(View.INVISIBLE);
  }

  /**
   * Keeps the name visible and hides the empty logo view.
   */
  public void b() {
    holder.logoView.setVisibility(View.INVISIBLE);
    holder.nameView.setVisibility(View.VISIBLE);
  }
}

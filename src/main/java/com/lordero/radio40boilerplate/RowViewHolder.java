/*
 * Per-row cache of views that RadioListAdapter fills when it inflates a row and reuses through the
 * view tag.
 */
package com.lordero.radio40boilerplate;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RowViewHolder {
  final RadioListAdapter adapter;

  TextView categoryView;

  RelativeLayout layoutRow;

  ImageViewSquare logoView;

  TextView nameView;

  RowViewHolder(RadioListAdapter radioAdapter) {
    super();
    adapter = radioAdapter;
  }
}

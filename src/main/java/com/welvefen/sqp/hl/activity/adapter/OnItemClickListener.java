/*
 * Callback receiving the clicked view and the position of its row.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

public interface  OnItemClickListener {
    void onClick(View view, int position);
}

package com.welvefen.sqp.hl.activity.adapter;

/**
 * Receives only the goods id of the tapped item.
 */
public interface OnTitleBjClickListener {
    public void onClick(String goodId);
}

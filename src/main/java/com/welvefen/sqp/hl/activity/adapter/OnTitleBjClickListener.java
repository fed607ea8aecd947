package com.welvefen.sqp.hl.activity.adapter;

/**
 * Receives the background colour of the banner slide being shown.
 */
public interface OnTitleBjClickListener {
    public void onClick(String color);
}

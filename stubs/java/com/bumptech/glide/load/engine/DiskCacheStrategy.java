/* Stand-in for Glide's disk cache strategies (accepted; this stand-in keeps no disk cache). */
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    /**
     * Glide also has DATA, RESOURCE and AUTOMATIC; this stub lacks them.
     */
    ALL, NONE
}

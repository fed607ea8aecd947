/* Stand-in for OkGo's cache modes; this stand-in never caches responses. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also has modes that read its cache; only this one exists here.
     */
    NO_CACHE
}

/* Stand-in for Glide's Transition; this stand-in shows resources without animation and passes null. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}

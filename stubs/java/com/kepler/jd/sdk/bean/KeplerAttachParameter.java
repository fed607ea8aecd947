/* Stand-in for JD Kepler's extra page parameters (none are set by the app). */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}

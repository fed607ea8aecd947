/*
 * Request code 13 ties permission requests to their results; JumpActivityResultCode defaults to 0.
 */
package com.welvefen.sqp.hl.base;

public class StatusCode {

    public static int PermissionsResultCode = 13;
    public static int JumpActivityResultCode;

}

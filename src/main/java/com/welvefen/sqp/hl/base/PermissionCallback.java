/*
 * Receives permission outcomes; the base classes pass type 0 when a denied permission shows no
 * rationale.
 */
package com.welvefen.sqp.hl.base;

public interface PermissionCallback {
    void permissionSuccess();

    void permissionFailure(String[] permissions, int type);
}

/* Stand-in for OkGo's download Progress: sizes in bytes, speed in bytes per second. */
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;
    public long speed;
    public String filePath;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", speed=" + speed + ", filePath=" + filePath + "}";
    }
}

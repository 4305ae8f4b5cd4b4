// Stand-in for Play services' Logger.
package com.google.android.gms.common.logging;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}

/*
 * Holds the app-specific permission name used for push messages as a string constant.
 */
package com.privomex.ui;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.privomex.ui.permission.JPUSH_MESSAGE";
    }
}

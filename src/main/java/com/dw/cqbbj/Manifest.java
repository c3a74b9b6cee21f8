/*
 * Custom permission name strings for this package: one for receiving push messages and one for
 * receiving messages.
 */
package com.dw.cqbbj;

public final class Manifest {
    public static final class permission {
        /**
         * Permission that grants receiving push message
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.dw.cqbbj.permission.JPUSH_MESSAGE";
        public static final java.lang.String RECEIVE_MSG = "com.dw.cqbbj.permission.RECEIVE_MSG";
    }
}

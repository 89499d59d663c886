// Stand-in for the RichAuth carrier one-tap login SDK's AuthConstants (com.rich.oauth, not served).
package com.rich.oauth.util;

public class AuthConstants {
    /** With the terms unticked, a press on login shows a second dialog asking to agree. */
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;
}

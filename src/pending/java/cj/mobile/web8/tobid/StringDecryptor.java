/*
 * Decodes the encoded string literals of the adapter classes through one shared WMStringFogImpl
 * with the fixed key "WM".
 */
package cj.mobile.web8.tobid;

import cj.mobile.web8.appsdkdex.crypt.WMStringFogImpl;

public final class StringDecryptor {
    public static final WMStringFogImpl decryptor = new WMStringFogImpl();
    public static String decrypt(String value){
        return decryptor.decrypt(value, "WM");
    }
}

/*
 * Supplies HTTPS trust objects that forward each check to the platform defaults: an
 * X509TrustManager wrapping the system trust manager, a HostnameVerifier wrapping the default
 * HttpsURLConnection verifier, and a factory method that builds a TLS SSLSocketFactory around the
 * trust manager. Every trust manager instance obtains its delegate when constructed, so
 * construction throws IllegalStateException if none can be found.
 */
package com.galrodex.zaldador.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsTrustAllCerts implements X509TrustManager {
    private final X509TrustManager systemTrustManager = createSystemTrustManager();

    private static X509TrustManager createSystemTrustManager() {
        try {
            // A null KeyStore makes the factory load the system's default trusted certificates;
            // the loop returns the first X509TrustManager it yields.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory produced no X509TrustManager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A server chain is accepted or rejected exactly as the system manager decides, with
        // rejection surfacing as CertificateException.
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        /**
         * Read once when the nested class initialises, so a default verifier set later through
         * setDefaultHostnameVerifier is not picked up.
         */
        private static final HostnameVerifier SYSTEM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String paramString, SSLSession paramSSLSession) {
            return SYSTEM_VERIFIER.verify(paramString, paramSSLSession);
        }
    }

    /**
     * 获取使用系统默认证书校验的SSLSocketFactory
     */
    public static SSLSocketFactory getTrustAllSocketFactory() {
        // Stays null if any step throws, since the catch discards the exception; callers receive
        // null instead of an error.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; the single trust manager
            // decides which servers are trusted.
            sc.init(null, new TrustManager[]{new HttpsTrustAllCerts()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }
}

/*
 * Sets the process-wide HttpsURLConnection defaults to a socket factory whose trust manager passes
 * server-chain checks to the platform default trust manager. It also installs a hostname verifier
 * that delegates to the verifier captured when the class loaded. The scraping utilities call it
 * before each request. If setup fails, the error is printed and the previous defaults stay.
 */
package com.velvotor.cn.aliplayer.geturl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL配置类
 */
public class SSLConfig {

    // The platform verifier, read once before this class installs its own
    private static final HostnameVerifier DEFAULT_HV = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Each call builds a new context and reinstalls it, which changes the defaults for every later
     * connection in the process that relies on them.
     */
    public static void installSslVerification() {

        // Create a trust manager that validates server chains against the platform trust store
        TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) {
            }

            // A new default trust manager is looked up on each check; a rejected chain surfaces as
            // CertificateException.
            public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String s) throws CertificateException {
                defaultTrustManager().checkServerTrusted(x509Certificates, s);
            }

            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        }};

        // Check the hostname with the default verifier
        HostnameVerifier hv = new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                // DEFAULT_HV is read at class initialisation, before this verifier becomes the
                // default, so the delegation cannot call itself.
                return DEFAULT_HV.verify(hostname, session);
            }
        };

        // Install the trust manager
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered.
            sc.init(null, trustManagers, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(hv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null KeyStore loads the platform trust store; the first X509TrustManager found is used,
     * and lookup errors become CertificateException so the chain is rejected.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}

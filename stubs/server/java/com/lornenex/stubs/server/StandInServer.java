// Stand-in for the app's back ends (admin, auth, content, incidents, directory, translation, CDN, geo-IP, analytics, places): one HTTPS server on 127.0.0.1.
package com.lornenex.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Starts with {@link #start()}: a certificate for localhost/127.0.0.1 is made with the JDK's keytool, the server
 * listens on a free port and this JVM trusts it (javax.net.ssl.trustStore = JDK cacerts + the certificate, so every
 * OkHttp client built afterwards trusts it; HttpsURLConnection gets it as its default socket factory). Point the app
 * at {@link #host()} for every host setting (API_HOST, AUTH_HOST, CONTENT_HOST, INCIDENTS_HOST, HANDWEAVE_HOST,
 * TRANSLATE_HOST). The fixed hosts (CDN, geo-IP, analytics, places) are served under the same paths on this server.
 */
public final class StandInServer {
    private static final char[] PASS = "standin".toCharArray();

    public final State state = new State();
    /** Method, path and status of every request, in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** False plays the device's network going down: every connection is closed unanswered. */
    public volatile boolean reachable = true;
    private final HttpsServer http;
    private final X509Certificate certificate;
    private final Path trustStore;
    private final SSLContext clientContext;
    private final X509TrustManager trustManager;
    private final List<Routes> routes;

    interface Routes {
        boolean route(Call c) throws Exception;
    }

    public static StandInServer start() throws Exception {
        StandInServer s = new StandInServer();
        s.trustInThisJvm();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("host " + s.host() + "\ntrustStore " + s.trustStore + " (password standin, PKCS12)");
        Thread.currentThread().join();
    }

    private StandInServer() throws Exception {
        Path dir = Files.createTempDirectory("standin-tls");
        File keys = dir.resolve("server.p12").toFile();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "standin",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-validity", "30", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance(keys, PASS);
        certificate = (X509Certificate) ks.getCertificate("standin");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, PASS);
        // The default provider's TLS: under Robolectric that is Conscrypt, whose presence breaks the JDK engine.
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray());
        KeyStore merged = KeyStore.getInstance("PKCS12");
        merged.load(null, null);
        for (Enumeration<String> e = trust.aliases(); e.hasMoreElements(); ) {
            String a = e.nextElement();
            if (trust.isCertificateEntry(a)) merged.setCertificateEntry(a, trust.getCertificate(a));
        }
        merged.setCertificateEntry("standin", certificate);
        trustStore = dir.resolve("trust.p12");
        try (FileOutputStream o = new FileOutputStream(trustStore.toFile())) {
            merged.store(o, PASS);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(merged);
        trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);

        routes = List.of(new AuthRoutes(this), new AdminRoutes(this), new ContentRoutes(this), new IncidentRoutes(this),
                new DirectoryRoutes(this), new EdgeRoutes(this));
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Sets the trust store properties and the HttpsURLConnection default to trust this server (and the JDK's CAs). */
    public void trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port", the value for every host setting of the app. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public String baseUrl() {
        return "https://" + host() + "/";
    }

    public X509Certificate certificate() {
        return certificate;
    }

    public Path trustStore() {
        return trustStore;
    }

    public SSLContext clientSslContext() {
        return clientContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) {
        if (!reachable) {
            ex.close();
            return;
        }
        Call c = new Call(ex, this);
        try {
            c.readBody();
            synchronized (state) {
                for (Routes r : routes) if (r.route(c)) break;
            }
            if (!c.done) throw new Call.Http(404, "NotFound", "No route for " + c.method + " /" + c.path);
        } catch (Call.Http h) {
            c.error(h);
        } catch (Exception e) {
            e.printStackTrace();
            c.error(new Call.Http(500, "InternalError", String.valueOf(e)));
        } finally {
            log.add(c.method + " /" + c.path + " " + c.status);
            ex.close();
        }
    }
}

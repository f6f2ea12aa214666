package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the class platform hosts' TLS certificates: one self-signed certificate naming every
 * host the stand-in answers for, made with the JDK's keytool when the first server of a JVM starts
 * (no key is kept in the tree; the files live in a temporary folder until the JVM ends), plus a trust
 * store holding just that certificate for the app's JVM.
 */
final class Certificates {
    private static final String ALIAS = "server";

    final File trustStore;
    final String password;
    private final KeyManager[] keyManagers;
    private final Map<Provider, SSLContext> serverContexts = new HashMap<>();

    private Certificates(File trustStore, String password, KeyManager[] keyManagers) {
        this.trustStore = trustStore;
        this.password = password;
        this.keyManagers = keyManagers;
    }

    /**
     * The server side of TLS from the provider that is first now. Under Robolectric that is
     * Conscrypt during a test (not yet in a @BeforeClass); the JDK's own TLS cannot start its EC
     * setup once Conscrypt is first, so the choice is made per connection, not once.
     */
    synchronized SSLContext serverContext() throws GeneralSecurityException {
        Provider provider = Security.getProviders("SSLContext.TLS")[0];
        SSLContext context = serverContexts.get(provider);
        if (context == null) {
            context = SSLContext.getInstance("TLS", provider);
            context.init(keyManagers, null, null);
            serverContexts.put(provider, context);
        }
        return context;
    }

    /**
     * One certificate for the whole JVM, whatever class loader (Robolectric sandbox) asks: the first
     * call makes it with keytool and names its folder and password in the system properties
     * server.tls.dir and server.tls.password; later calls load it from there, so an HTTP client
     * built once trusts every server started later in this JVM.
     */
    static synchronized Certificates get(List<String> hosts) throws IOException, GeneralSecurityException {
        String dirName = System.getProperty("server.tls.dir");
        String password = System.getProperty("server.tls.password");
        if (dirName == null || password == null || !new File(dirName, "server.p12").isFile()) {
            File dir = Files.createTempDirectory("server-tls").toFile();
            password = generate(dir, hosts);
            System.setProperty("server.tls.dir", dir.getPath());
            System.setProperty("server.tls.password", password);
            dirName = dir.getPath();
        }
        return load(new File(dirName), password);
    }

    private static String generate(File dir, List<String> hosts) throws IOException {
        byte[] random = new byte[12];
        new SecureRandom().nextBytes(random);
        StringBuilder password = new StringBuilder();
        for (byte b : random) {
            password.append(String.format("%02x", b));
        }
        File keyStoreFile = new File(dir, "server.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (int i = 0; i < hosts.size(); i++) {
            san.append(i == 0 ? "" : ",").append("dns:").append(hosts.get(i));
        }
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String arg : new String[]{"-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-startdate", "-1d", "-dname", "CN=class platform stand-in",
                "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(),
                "-storepass", password.toString(), "-keypass", password.toString()}) {
            command.add(arg);
        }
        Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes());
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        keyStoreFile.deleteOnExit();
        new File(dir, "trust.p12").deleteOnExit();
        dir.deleteOnExit();
        return password.toString();
    }

    private static Certificates load(File dir, String password) throws IOException, GeneralSecurityException {
        File keyStoreFile = new File(dir, "server.p12");
        char[] pass = password.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keys.load(in, pass);
        }
        File trustFile = new File(dir, "trust.p12");
        if (!trustFile.isFile()) {
            KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
            trust.load(null, pass);
            trust.setCertificateEntry(ALIAS, keys.getCertificate(ALIAS));
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, pass);
            }
        }

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, pass);
        return new Certificates(trustFile, password, keyManagers.getKeyManagers());
    }
}

/*
 * Stand-in for the photo storage (OSS) that Util/OssUtils uploads to, which can't be had. The app's
 * JVM reaches "https://oss.groupbuy.invalid" through its HTTPS proxy setting (https.proxyHost and
 * https.proxyPort, set to this machine): this listens on that port, takes the CONNECT, answers
 * as that host over TLS with the certificate in oss.p12 (the JVM's trust store), keeps each PUT
 * object's bytes under its key and answers with its ETag. StubServer serves them back under
 * visitUrl.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

class PhotoStorage {
    static final String HOST = "oss.groupbuy.invalid";
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final SSLContext tls;

    PhotoStorage(int port) throws Exception {
        char[] password = "groupbuy".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(StubServer.DIR, "oss.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        ServerSocket listen = new ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = listen.accept();
                    new Thread(() -> serve(s)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "photo storage");
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket plain) {
        try (Socket s = plain) {
            String[] connect = line(s.getInputStream()).split(" ");
            while (!line(s.getInputStream()).isEmpty()) {
                // proxy headers
            }
            if (!connect[0].equals("CONNECT") || !connect[1].equals(HOST + ":443")) {
                s.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, HOST, 443, true);
            ssl.setUseClientMode(false);
            InputStream in = ssl.getInputStream();
            OutputStream out = ssl.getOutputStream();
            for (String request = line(in); !request.isEmpty(); request = line(in)) {
                String[] parts = request.split(" ");
                int length = 0;
                for (String header = line(in); !header.isEmpty(); header = line(in)) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                for (int n = 0; n < length; ) {
                    n += in.read(body, n, length - n);
                }
                String reply;
                if (parts[0].equals("PUT")) {
                    String key = URLDecoder.decode(parts[1].substring(1).replaceAll("\\?.*", ""), "UTF-8");
                    objects.put(key, body);
                    StringBuilder etag = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                        etag.append(String.format("%02X", b));
                    }
                    System.out.println("photo storage PUT " + key + " (" + length + " bytes)");
                    reply = "HTTP/1.1 200 OK\r\nETag: \"" + etag + "\"\r\nx-oss-request-id: " + System.nanoTime() + "\r\nContent-Length: 0\r\n\r\n";
                } else {
                    // Only PUT is answered here; every other method gets 405, whereas OSS also
                    // answers GET, HEAD and DELETE on stored objects.
                    reply = "HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n";
                }
                out.write(reply.getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (Exception e) {
            // the client closed the connection
        }
    }

    /** One CRLF-ended line, or "" at the end of the stream. */
    private static String line(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return bytes.toString("UTF-8");
    }
}

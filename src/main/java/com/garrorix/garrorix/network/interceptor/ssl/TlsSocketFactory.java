/*
 * Wraps the platform TLS socket factory so that every SSL socket it creates has exactly TLSv1.1
 * and TLSv1.2 enabled. Each createSocket overload delegates to the wrapped factory and passes the
 * result through enableTls. Cipher suite queries are answered by the delegate unchanged.
 */
package com.garrorix.garrorix.network.interceptor.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init use the platform defaults;
        // failures surface as the declared exceptions.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        // setEnabledProtocols replaces the whole enabled list, so other versions the delegate
        // enabled are switched off; a null or non-SSL socket is returned unchanged.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols before any connection, so a later handshake
        // uses them.
        return enableTls(delegate.createSocket());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String remoteHost, int remotePort, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the TLS socket
        // also closes the underlying one.
        return enableTls(delegate.createSocket(socket, remoteHost, remotePort, autoClose));
    }

    @Override
    public Socket createSocket(String remoteHost, int remotePort) throws IOException {
        return enableTls(delegate.createSocket(remoteHost, remotePort));
    }

    @Override
    public Socket createSocket(String remoteHost, int remotePort, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(remoteHost, remotePort, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress remoteHost, int remotePort) throws IOException {
        return enableTls(delegate.createSocket(remoteHost, remotePort));
    }

    @Override
    public Socket createSocket(InetAddress remoteHost, int remotePort, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls(delegate.createSocket(remoteHost, remotePort, localAddress, localPort));
    }

}

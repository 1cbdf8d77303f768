// Patched copy of Smack 3.2.1's org.jivesoftware.smack.ConnectionConfiguration (it shadows the
// jar's class on the class path), rewritten from the class's member list. Changes from 3.2.1:
// - setNetworkAvailable/isNetworkAvailable (an aSmack addition the app uses); while the network is
//   marked unavailable, isReconnectionAllowed() is false, so ReconnectionManager does not retry;
// - the constructors that take only a service name do no DNS SRV lookup: host = service name,
//   port 5222 (the test setup maps the host name to 127.0.0.1).
package org.jivesoftware.smack;

import org.jivesoftware.smack.proxy.ProxyInfo;

import java.io.File;

import javax.net.SocketFactory;
import javax.security.auth.callback.CallbackHandler;

public class ConnectionConfiguration implements Cloneable {

	private static final int DEFAULT_PORT = 5222;

	private String serviceName;
	private String host;
	private int port;

	private String truststorePath;
	private String truststoreType;
	private String truststorePassword;
	private String keystorePath;
	private String keystoreType;
	private String pkcs11Library;
	private boolean verifyChainEnabled = false;
	private boolean verifyRootCAEnabled = false;
	private boolean selfSignedCertificateEnabled = false;
	private boolean expiredCertificatesCheckEnabled = false;
	private boolean notMatchingDomainCheckEnabled = false;

	private boolean compressionEnabled = false;
	private boolean saslAuthenticationEnabled = true;
	private CallbackHandler callbackHandler;
	private boolean debuggerEnabled = Connection.DEBUG_ENABLED;
	private boolean reconnectionAllowed = true;
	/**
	 * Starts true, so until setNetworkAvailable(false) is called, reconnection is allowed or
	 * refused by the setting alone, as in 3.2.1.
	 */
	private boolean networkAvailable = true;
	private SocketFactory socketFactory;

	private String username;
	private String password;
	private String resource;
	private boolean sendPresence = true;
	private boolean rosterLoadedAtLogin = true;
	private SecurityMode securityMode = SecurityMode.enabled;

	protected ProxyInfo proxy;

	public ConnectionConfiguration(String serviceName) {
		// Smack 3.2.1 looks up the service's SRV record here and falls back to the service name on
		// port 5222 only when there is none. Here, a server published on another host or port is
		// reached only through the constructors that take a host and port.
		init(serviceName, DEFAULT_PORT, serviceName, ProxyInfo.forDefaultProxy());
	}

	public ConnectionConfiguration(String serviceName, ProxyInfo proxy) {
		init(serviceName, DEFAULT_PORT, serviceName, proxy);
	}

	public ConnectionConfiguration(String host, int port, String serviceName) {
		init(host, port, serviceName, ProxyInfo.forDefaultProxy());
	}

	public ConnectionConfiguration(String host, int port, String serviceName, ProxyInfo proxy) {
		init(host, port, serviceName, proxy);
	}

	public ConnectionConfiguration(String host, int port) {
		init(host, port, host, ProxyInfo.forDefaultProxy());
	}

	public ConnectionConfiguration(String host, int port, ProxyInfo proxy) {
		init(host, port, host, proxy);
	}

	private void init(String host, int port, String serviceName, ProxyInfo proxy) {
		this.host = host;
		this.port = port;
		this.serviceName = serviceName;
		this.proxy = proxy;
		// the JVM's default trust store and key store
		truststorePath = System.getProperty("java.home") + File.separator + "lib" + File.separator + "security"
				+ File.separator + "cacerts";
		truststoreType = "jks";
		truststorePassword = "changeit";
		keystorePath = System.getProperty("javax.net.ssl.keyStore");
		keystoreType = "jks";
		pkcs11Library = "pkcs11.config";
		socketFactory = proxy.getSocketFactory();
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public SecurityMode getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(SecurityMode securityMode) {
		this.securityMode = securityMode;
	}

	public String getTruststorePath() {
		return truststorePath;
	}

	public void setTruststorePath(String truststorePath) {
		this.truststorePath = truststorePath;
	}

	public String getTruststoreType() {
		return truststoreType;
	}

	public void setTruststoreType(String truststoreType) {
		this.truststoreType = truststoreType;
	}

	public String getTruststorePassword() {
		return truststorePassword;
	}

	public void setTruststorePassword(String truststorePassword) {
		this.truststorePassword = truststorePassword;
	}

	public String getKeystorePath() {
		return keystorePath;
	}

	public void setKeystorePath(String keystorePath) {
		this.keystorePath = keystorePath;
	}

	public String getKeystoreType() {
		return keystoreType;
	}

	public void setKeystoreType(String keystoreType) {
		this.keystoreType = keystoreType;
	}

	public String getPKCS11Library() {
		return pkcs11Library;
	}

	public void setPKCS11Library(String pkcs11Library) {
		this.pkcs11Library = pkcs11Library;
	}

	public boolean isVerifyChainEnabled() {
		return verifyChainEnabled;
	}

	public void setVerifyChainEnabled(boolean verifyChainEnabled) {
		this.verifyChainEnabled = verifyChainEnabled;
	}

	public boolean isVerifyRootCAEnabled() {
		return verifyRootCAEnabled;
	}

	public void setVerifyRootCAEnabled(boolean verifyRootCAEnabled) {
		this.verifyRootCAEnabled = verifyRootCAEnabled;
	}

	public boolean isSelfSignedCertificateEnabled() {
		return selfSignedCertificateEnabled;
	}

	public void setSelfSignedCertificateEnabled(boolean selfSignedCertificateEnabled) {
		this.selfSignedCertificateEnabled = selfSignedCertificateEnabled;
	}

	public boolean isExpiredCertificatesCheckEnabled() {
		return expiredCertificatesCheckEnabled;
	}

	public void setExpiredCertificatesCheckEnabled(boolean expiredCertificatesCheckEnabled) {
		this.expiredCertificatesCheckEnabled = expiredCertificatesCheckEnabled;
	}

	public boolean isNotMatchingDomainCheckEnabled() {
		return notMatchingDomainCheckEnabled;
	}

	public void setNotMatchingDomainCheckEnabled(boolean notMatchingDomainCheckEnabled) {
		this.notMatchingDomainCheckEnabled = notMatchingDomainCheckEnabled;
	}

	public boolean isCompressionEnabled() {
		return compressionEnabled;
	}

	public void setCompressionEnabled(boolean compressionEnabled) {
		this.compressionEnabled = compressionEnabled;
	}

	public boolean isSASLAuthenticationEnabled() {
		return saslAuthenticationEnabled;
	}

	public void setSASLAuthenticationEnabled(boolean saslAuthenticationEnabled) {
		this.saslAuthenticationEnabled = saslAuthenticationEnabled;
	}

	public boolean isDebuggerEnabled() {
		return debuggerEnabled;
	}

	public void setDebuggerEnabled(boolean debuggerEnabled) {
		this.debuggerEnabled = debuggerEnabled;
	}

	public void setReconnectionAllowed(boolean reconnectionAllowed) {
		this.reconnectionAllowed = reconnectionAllowed;
	}

	/**
	 * Reconnection needs both the setting and a network marked available.
	 */
	public boolean isReconnectionAllowed() {
		return reconnectionAllowed && networkAvailable;
	}

	/**
	 * The flag is only stored. ReconnectionManager sees it through isReconnectionAllowed, so after
	 * the network returns it must be set back to true for retries to resume.
	 */
	public void setNetworkAvailable(boolean networkAvailable) {
		this.networkAvailable = networkAvailable;
	}

	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	public void setSocketFactory(SocketFactory socketFactory) {
		this.socketFactory = socketFactory;
	}

	public void setSendPresence(boolean sendPresence) {
		this.sendPresence = sendPresence;
	}

	public boolean isRosterLoadedAtLogin() {
		return rosterLoadedAtLogin;
	}

	public void setRosterLoadedAtLogin(boolean rosterLoadedAtLogin) {
		this.rosterLoadedAtLogin = rosterLoadedAtLogin;
	}

	public CallbackHandler getCallbackHandler() {
		return callbackHandler;
	}

	public void setCallbackHandler(CallbackHandler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	public SocketFactory getSocketFactory() {
		return socketFactory;
	}

	String getUsername() {
		return username;
	}

	String getPassword() {
		return password;
	}

	String getResource() {
		return resource;
	}

	boolean isSendPresence() {
		return sendPresence;
	}

	void setLoginInfo(String username, String password, String resource) {
		this.username = username;
		this.password = password;
		this.resource = resource;
	}

	/**
	 * Whether TLS is used: required (the connection fails without it), enabled (used if the
	 * server offers it) or disabled.
	 */
	public static enum SecurityMode {
		required, enabled, disabled
	}
}

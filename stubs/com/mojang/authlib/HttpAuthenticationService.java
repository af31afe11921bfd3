// Stand-in for authlib's HttpAuthenticationService (outside library, not served): a service reached through a proxy.
package com.mojang.authlib;

import java.net.Proxy;

public abstract class HttpAuthenticationService extends BaseAuthenticationService {
	private final Proxy proxy;

	protected HttpAuthenticationService(Proxy proxy) {
		this.proxy = proxy;
	}
}

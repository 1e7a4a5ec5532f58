/*
 * Works out whether the active network goes through a proxy and stores the result in one shared
 * ProxyConfig. getInstance runs the detection once, on its first call, and keeps the
 * ConnectivityManager it got from the context. refreshProxy repeats the same detection later
 * against that manager, and applyNetworkInfo runs it for a NetworkInfo the caller supplies. All
 * three write into the same static proxyInfo, which getProxyInfo hands out, so getInstance must
 * run first; until then proxyInfo is null. Each pass sets only some fields, so values from an
 * earlier pass can remain.
 */
package com.anythink.expressad.foundation.net.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.anythink.expressad.foundation.net.model.ProxyConfig;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

import java.util.Locale;

/**
 * 读取当前网络的代理设置
 *
 */
public class NetworkProxyDetector {

	/**
	 * Created once by getInstance and never replaced; once it is set, detection in getInstance
	 * does not run again.
	 */
	private static NetworkProxyDetector sInstance;
	/**
	 * Stays null when getInstance got a null context, in which case refreshProxy does nothing.
	 */
	private static ConnectivityManager connectivityManager;
	/**
	 * Shared result object that every detection pass writes in place rather than rebuilding, and
	 * that getProxyInfo returns as the same reference.
	 */
	private static ProxyConfig proxyInfo;
	
	private static final String LOG_TAG = "";
	
	/**
	 * Returns the singleton instance.
	 */
	private static synchronized  NetworkProxyDetector getInstance(Context context){
        // Only the first call does any work. Later calls ignore their context and return the
        // cached instance without re-reading the network, even if it has changed since.
        if (sInstance == null) {
            sInstance = new NetworkProxyDetector ();
            if (null != context) {
				connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.resolve(""));
			}
            // Created whether or not a manager was found, so proxyInfo is non-null after the first
            // call even when detection is skipped.
            proxyInfo = new ProxyConfig();
			try {
				if (connectivityManager != null) {
					// With no active network, proxyInfo is left as freshly constructed.
					NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
					if (mNetworkInfo != null) {
						// A network whose lowercased type name equals a decoded constant is
						// treated as direct: the proxy is off and the network gets a fixed name,
						// while host and port are left untouched.
						if (StringDecoder.resolve("").equals(mNetworkInfo.getTypeName().toLowerCase(Locale.US))) {
							proxyInfo.networkName = StringDecoder.resolve("");
							proxyInfo.proxyEnabled = false ;
						}else {
							// For other types the lowercased extra info is matched by prefix. A
							// group of three prefixes and a single prefix each switch the proxy on
							// with their own fixed host and port. A group of four prefixes
							// switches it off, and anything else falls back to the system default
							// proxy host.
							if (mNetworkInfo.getExtraInfo() != null) {
								String strProxy = mNetworkInfo.getExtraInfo().toLowerCase(Locale.US);
								if (strProxy != null) {
				    				if (strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve(""))) {
				    					proxyInfo.proxyEnabled = true ;
										proxyInfo.extraInfo = strProxy;
										proxyInfo.host = StringDecoder.resolve("") ;
										proxyInfo.port = StringDecoder.resolve("") ;
				    				}else if (strProxy.startsWith(StringDecoder.resolve(""))) {
				    					proxyInfo.proxyEnabled = true ;
										proxyInfo.extraInfo = strProxy;
										proxyInfo.host = StringDecoder.resolve("") ;
										proxyInfo.port = StringDecoder.resolve("") ;
				    				}else if (strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve(""))) {
				    					proxyInfo.proxyEnabled = false ;
										proxyInfo.extraInfo = strProxy ;
				    				}else {
				    					// Fallback: a default host that trims to either of two
				    					// decoded values turns the proxy on with a fixed port. Any
				    					// other non-empty host turns it off but records the host
				    					// and the default port as text, so port 8080 becomes
				    					// "8080". A null or empty host just turns it off.
				    					String strDefaultHost = android.net.Proxy.getDefaultHost();
				    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
				    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
											proxyInfo.host = strDefaultHost ;
											if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
												proxyInfo.proxyEnabled = true ;
												proxyInfo.port = StringDecoder.resolve("");
											}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
												proxyInfo.proxyEnabled = true ;
												proxyInfo.port = StringDecoder.resolve("");
											}else {
												proxyInfo.proxyEnabled = false ;
												proxyInfo.port = Integer.toString(intDefaultPort) ;
											}
				    					}else {
				    						proxyInfo.proxyEnabled = false ;
										}
				    				}
				    			}else {
				    				String strDefaultHost = android.net.Proxy.getDefaultHost();
			    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
			    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
										proxyInfo.host = strDefaultHost ;
										if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
											proxyInfo.proxyEnabled = true ;
											proxyInfo.port = StringDecoder.resolve("");
										}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
											proxyInfo.proxyEnabled = true ;
											proxyInfo.port = StringDecoder.resolve("");
										}else {
											proxyInfo.proxyEnabled = false ;
											proxyInfo.port = Integer.toString(intDefaultPort) ;
										}
			    					}else {
			    						proxyInfo.proxyEnabled = false ;
									}
								}
							}else {
								// With no extra info at all, the same default-host fallback as
								// above applies.
								String strDefaultHost = android.net.Proxy.getDefaultHost();
		    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
		    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
									proxyInfo.host = strDefaultHost ;
									if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
										proxyInfo.proxyEnabled = true ;
										proxyInfo.port = StringDecoder.resolve("");
									}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
										proxyInfo.proxyEnabled = true ;
										proxyInfo.port = StringDecoder.resolve("");
									}else {
										proxyInfo.proxyEnabled = false ;
										proxyInfo.port = Integer.toString(intDefaultPort) ;
									}
		    					}else {
		    						proxyInfo.proxyEnabled = false ;
								}
							}
							// Only the prefix branches set extraInfo, so in the fallback branches
							// networkName takes whatever extraInfo held before: the value from an
							// earlier pass, or the initial one.
							proxyInfo.networkName = proxyInfo.extraInfo;
						}
					}
				}
			} catch (Exception e) {
				// Any exception ends detection part-way; proxyInfo keeps whatever was set so far,
				// and the instance is still returned.
				Logger2.error(LOG_TAG, e.getMessage());
			}
        }         
        return sInstance;
	}
	

	private static void refreshProxy(){
		try{
		    // A null manager means getInstance had no context or has not run yet; returning here
		    // also avoids touching a proxyInfo that may still be null.
		    if (connectivityManager == null) {
				return;
			}
		    NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    if (mNetworkInfo != null) {
				// Same classification as in getInstance, so the two copies must be changed
				// together to stay in step; unlike getInstance, this method holds no lock.
				if (StringDecoder.resolve("").equals(mNetworkInfo.getTypeName().toLowerCase(Locale.US))) {
					proxyInfo.networkName = StringDecoder.resolve("");
					proxyInfo.proxyEnabled = false ;
				}else {
					if (mNetworkInfo.getExtraInfo() != null) {
						String strProxy = mNetworkInfo.getExtraInfo().toLowerCase(Locale.US);
						if (strProxy != null) {
		    				if (strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve(""))) {
		    					proxyInfo.proxyEnabled = true ;
								proxyInfo.extraInfo = strProxy;
								proxyInfo.host = StringDecoder.resolve("") ;
								proxyInfo.port = StringDecoder.resolve("") ;
		    				}else if (strProxy.startsWith(StringDecoder.resolve(""))) {
		    					proxyInfo.proxyEnabled = true ;
								proxyInfo.extraInfo = strProxy;
								proxyInfo.host = StringDecoder.resolve("") ;
								proxyInfo.port = StringDecoder.resolve("") ;
		    				}else if (strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve(""))) {
		    					proxyInfo.proxyEnabled = false ;
								proxyInfo.extraInfo = strProxy ;
		    				}else {
		    					String strDefaultHost = android.net.Proxy.getDefaultHost();
		    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
		    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
									proxyInfo.host = strDefaultHost ;
									if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
										proxyInfo.proxyEnabled = true ;
										proxyInfo.port = StringDecoder.resolve("") ;
									}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
										proxyInfo.proxyEnabled = true ;
										proxyInfo.port = StringDecoder.resolve("") ;
									}else {
										proxyInfo.proxyEnabled = false ;
										proxyInfo.port = Integer.toString(intDefaultPort) ;
									}
		    					}else {
		    						proxyInfo.proxyEnabled = false ;
								}
		    				}
		    			}else {
		    				String strDefaultHost = android.net.Proxy.getDefaultHost();
	    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
	    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
								proxyInfo.host = strDefaultHost ;
								if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
									proxyInfo.proxyEnabled = true ;
									proxyInfo.port = StringDecoder.resolve("");
								}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
									proxyInfo.proxyEnabled = true ;
									proxyInfo.port = StringDecoder.resolve("");
								}else {
									proxyInfo.proxyEnabled = false ;
									proxyInfo.port = Integer.toString(intDefaultPort) ;
								}
	    					}else {
	    						proxyInfo.proxyEnabled = false ;
							}
						}
					}else {
						String strDefaultHost = android.net.Proxy.getDefaultHost();
    					int intDefaultPort    = android.net.Proxy.getDefaultPort();
    					if (strDefaultHost != null && strDefaultHost.length() > 0) {
							proxyInfo.host = strDefaultHost ;
							if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
								proxyInfo.proxyEnabled = true ;
								proxyInfo.port = StringDecoder.resolve("");
							}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
								proxyInfo.proxyEnabled = true ;
								proxyInfo.port = StringDecoder.resolve("");
							}else {
								proxyInfo.proxyEnabled = false ;
								proxyInfo.port = Integer.toString(intDefaultPort) ;
							}
    					}else {
    						proxyInfo.proxyEnabled = false ;
						}
					}
					// As in getInstance, networkName copies extraInfo, which the fallback branches
					// don't refresh, so it can still name the network seen in an earlier pass.
					proxyInfo.networkName = proxyInfo.extraInfo;
				}
			}
		} catch (Exception e) {
			// Failures are logged and swallowed, so callers may see a partly updated proxyInfo.
			Logger2.error(LOG_TAG, e.getMessage());
		}	    
	}

	/**
	 * Applies the extra-info prefix rules to a NetworkInfo supplied by the caller. Unlike the
	 * other two passes, it skips the type-name check, leaves networkName unchanged and catches
	 * nothing. It needs a non-null networkinfo and an initialized proxyInfo.
	 */
	private static void applyNetworkInfo(android.net.NetworkInfo networkinfo) {
        if (networkinfo.getExtraInfo() != null) {
			String strProxy = networkinfo.getExtraInfo().toLowerCase(Locale.US);
            if (strProxy != null) {
				if (strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve("")) || strProxy.startsWith(StringDecoder.resolve(""))) {
					proxyInfo.proxyEnabled = true;
					proxyInfo.extraInfo = strProxy;
					proxyInfo.host = StringDecoder.resolve("");
					proxyInfo.port = StringDecoder.resolve("");
				} else if (strProxy.startsWith(StringDecoder.resolve(""))) {
					proxyInfo.proxyEnabled = true;
					proxyInfo.extraInfo = strProxy;
					proxyInfo.host = StringDecoder.resolve("");
					proxyInfo.port = StringDecoder.resolve("");
				} else {
					// Negated form of the four-prefix group: only extra info that matches none of
					// the four prefixes falls back to the default proxy host, and a match turns
					// the proxy off.
					if (!strProxy.startsWith(StringDecoder.resolve("")) && !strProxy.startsWith(StringDecoder.resolve("")) && !strProxy.startsWith(StringDecoder.resolve("")) && !strProxy.startsWith(StringDecoder.resolve(""))) {
						String strDefaultHost = android.net.Proxy.getDefaultHost();
						int intDefaultPort    = android.net.Proxy.getDefaultPort();
						if (strDefaultHost != null && strDefaultHost.length() > 0) {
							proxyInfo.host = strDefaultHost ;
							if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
								proxyInfo.proxyEnabled = true ;
								proxyInfo.port = StringDecoder.resolve("") ;
							}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
								proxyInfo.proxyEnabled = true ;
								proxyInfo.port = StringDecoder.resolve("");
							}else {
								proxyInfo.proxyEnabled = false ;
								proxyInfo.port = Integer.toString(intDefaultPort) ;
							}
						}else {
							proxyInfo.proxyEnabled = false ;
						}
					} else {
						proxyInfo.proxyEnabled = false;
						proxyInfo.extraInfo = strProxy;
					}
				}
			}else {
				String strDefaultHost = android.net.Proxy.getDefaultHost();
				int intDefaultPort    = android.net.Proxy.getDefaultPort();
				if (strDefaultHost != null && strDefaultHost.length() > 0) {
					proxyInfo.host = strDefaultHost ;
					if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
						proxyInfo.proxyEnabled = true ;
						proxyInfo.port = StringDecoder.resolve("") ;
					}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
						proxyInfo.proxyEnabled = true ;
						proxyInfo.port = StringDecoder.resolve("");
					}else {
						proxyInfo.proxyEnabled = false ;
						proxyInfo.port = Integer.toString(intDefaultPort) ;
					}
				}else {
					proxyInfo.proxyEnabled = false ;
				}
			}
		}else {
			// With no extra info, this falls back to the system default proxy host as the other
			// passes do.
			String strDefaultHost = android.net.Proxy.getDefaultHost();
			int intDefaultPort    = android.net.Proxy.getDefaultPort();
			if (strDefaultHost != null && strDefaultHost.length() > 0) {
				proxyInfo.host = strDefaultHost ;
				if (StringDecoder.resolve("").equals(proxyInfo.host.trim())){
					proxyInfo.proxyEnabled = true ;
					proxyInfo.port = StringDecoder.resolve("") ;
				}else if (StringDecoder.resolve("").equals(proxyInfo.host.trim())) {
					proxyInfo.proxyEnabled = true ;
					proxyInfo.port = StringDecoder.resolve("");
				}else {
					proxyInfo.proxyEnabled = false ;
					proxyInfo.port = Integer.toString(intDefaultPort) ;
				}
			}else {
				proxyInfo.proxyEnabled = false ;
			}
        }
    }
	
	/**
	 * Returns the shared object itself, so later detection passes change what earlier callers
	 * hold; it is null until getInstance has run.
	 */
	private static ProxyConfig getProxyInfo() {
		return proxyInfo;
	}
}

/*
 * Holds one lazily created InstanceProvider. The nested holder class is initialized by the JVM on
 * first access, so the instance is built exactly once without explicit locking.
 */
package com.anythink.expressad.foundation.net.config;

public final class InstanceProvider {

	private static final class InstanceHolder{
    	
    	private static final InstanceProvider INSTANCE = new InstanceProvider();
        
        private InstanceHolder(){
		}
        
        public static InstanceProvider getInstance(){
        	return INSTANCE;
        }
    }
	
	private InstanceProvider() {
	}

	private static InstanceProvider getInstance() {
		return InstanceHolder.getInstance();
	}
}

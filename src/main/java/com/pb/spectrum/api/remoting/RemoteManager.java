package com.pb.spectrum.api.remoting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks an interface that the remoting layer serves from the named bean to the nodes of the given type
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RemoteManager {

	/**
	 * No element has a default, so each use must give all five values.
	 */
	public String contextName();

	public String beanName();

	public NodeFilter nodeType();

	public MessageType destinationType();

	public boolean async();

}

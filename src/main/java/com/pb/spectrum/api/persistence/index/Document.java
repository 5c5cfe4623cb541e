package com.pb.spectrum.api.persistence.index;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a class whose instances the persistence layer stores in the named index
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Document {

	/**
	 * Neither element has a default, so every use must set both.
	 */
	public String indexName();

	public boolean dynamicMapping();

}

/*
 * Declares only getters for one audit entry: who, when, which module, server and object, what
 * event and level, plus free-form tags and key-value extras.
 */
package com.pb.spectrum.api.audit.query;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface LogEntry {

	public String getId();

	public String getUsername();

	public Date getTimestamp();

	public String getModule();

	public String getDetails();

	public Set<String> getTags();

	public Map<String, String> getAdditional();

	public String getLogLevel();

	public String getServerId();

	public String getObjectId();

	public String getObjectType();

	public String getEvent();

}

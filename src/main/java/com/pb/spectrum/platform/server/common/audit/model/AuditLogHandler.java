/*
 * Contract for a named receiver that is handed AuditLog records.
 */
package com.pb.spectrum.platform.server.common.audit.model;

public interface AuditLogHandler {

	public String getName();

	public void log(AuditLog log);

}

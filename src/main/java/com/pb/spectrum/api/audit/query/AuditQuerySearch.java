/*
 * Declares an empty interface in the audit query package, with no members.
 */
package com.pb.spectrum.api.audit.query;

public interface AuditQuerySearch {
}

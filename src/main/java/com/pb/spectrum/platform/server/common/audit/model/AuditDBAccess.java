/*
 * Declares the storage operations for audit records: counts, distinct-value lookups with or
 * without per-value counts, and paged selection of LogEntry results shaped by search, filter and
 * order parameters, plus persisting one or many AuditLog records and purging by filter. The
 * single-filter count, both persist methods and purge declare no checked exceptions, while every
 * other query declares Exception, so callers must handle it.
 */
package com.pb.spectrum.platform.server.common.audit.model;

import com.pb.spectrum.api.audit.query.FilterParameters;
import com.pb.spectrum.api.audit.query.LogEntry;
import com.pb.spectrum.api.audit.query.OrderParameters;
import com.pb.spectrum.api.audit.query.SearchParameters;

import java.util.List;
import java.util.Map;

public interface AuditDBAccess {

	public long count(FilterParameters filter);

	public long count(
			SearchParameters search, 
			FilterParameters filter)
	throws Exception;

	public Map<String, Map<String, Integer>> distinctWithCounts(
			FilterParameters filter)
	throws Exception;

	public Map<String, Integer> selectDistinctWithCounts(
			SearchParameters search, 
			FilterParameters filter)
	throws Exception;

	public long countDistinct(
			SearchParameters search, 
			FilterParameters filter)
	throws Exception;

	public List<String> selectDistinct(
			SearchParameters search, 
			FilterParameters filter)
	throws Exception;

	public List<LogEntry> select(
			SearchParameters search, 
			FilterParameters filter, 
			OrderParameters order, 
			int offset, 
			int limit)
	throws Exception;

	public void persist(AuditLog log);

	public void persist(List<AuditLog> logs);

	public void purge(FilterParameters filter);

}

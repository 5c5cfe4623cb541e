/*
 * Checks AuditLog's two constructors, the string round trips for tags and additional, and the
 * runtime annotations that the persistence and remoting layers read. fromValues builds the
 * reference entry from the shared fields. The stored-fields test rebuilds the same entry from a
 * name-to-value iterator and compares toString output, so that test passes only if toString shows
 * every value.
 */
package com.pb.spectrum.platform.server.common.audit.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.api.persistence.index.Document;
import com.pb.spectrum.api.persistence.index.Field;
import com.pb.spectrum.api.persistence.index.Id;
import com.pb.spectrum.api.remoting.RemoteManager;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class AuditLogTest {

	/**
	 * A fixed instant, so both entries print the same timestamp text.
	 */
	private final Date timestamp = new Date(0);
	private final Set<String> tags = new HashSet<String>(Arrays.asList("deploy", "prod"));
	private final Map<String, String> additional = new HashMap<String, String>();
	{
		// These pairs go in through an instance initializer, so each test instance has them before
		// any test runs.
		additional.put("flow", "f1");
		additional.put("node", "n2");
	}

	private AuditLog fromValues()
	{
		return new AuditLog("id1", "alice", timestamp, "Jobs", "INFO", "server1", "job ran",
				tags, additional, "obj1", "Flow", "RUN");
	}

	@Test
	public void entryFromValuesNamesEveryValue()
	{
		String text = fromValues().toString();

		// The test checks each name=value pair by substring, so field order in toString does not
		// matter; tags and additional are expected in their collections' own toString form.
		for (String value : new String[] { "id=id1", "username=alice", "timestamp=" + timestamp, "module=Jobs",
				"logLevel=INFO", "serverId=server1", "details=job ran", "tags=" + tags, "additional=" + additional,
				"objectId=obj1", "objectType=Flow", "event=RUN" })
		{
			assertTrue(value + " in " + text, text.contains(value));
		}
	}

	@Test
	public void entryFromStoredFieldsMatchesEntryFromValues()
	{
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		fields.put("id", "id1");
		fields.put("username", "alice");
		fields.put("timestamp", timestamp);
		fields.put("module", "Jobs");
		fields.put("logLevel", "INFO");
		fields.put("serverId", "server1");
		fields.put("details", "job ran");
		fields.put("tags", tags);
		fields.put("additional", additional);
		fields.put("objectId", "obj1");
		fields.put("objectType", "Flow");
		fields.put("event", "RUN");
		// No field uses this key, and the result must still match the entry built from values, so
		// it has to be ignored.
		fields.put("unknown", 42);

		assertEquals(fromValues().toString(), new AuditLog(fields.entrySet().iterator()).toString());
	}

	@Test
	public void additionalMapSurvivesItsString()
	{
		assertEquals(additional, AuditLog.stringToMap(AuditLog.mapToString(additional)));
		// A null map becomes an empty string, and null or empty text becomes an empty map.
		assertEquals("", AuditLog.mapToString(null));
		assertTrue(AuditLog.stringToMap(null).isEmpty());
		assertTrue(AuditLog.stringToMap("").isEmpty());

		Map<String, String> flowOnly = new HashMap<String, String>();
		flowOnly.put("flow", "f1");
		// The trailing 'node' key has no '=' value, so it is expected to be dropped, leaving only
		// the complete flow pair.
		assertEquals(flowOnly, AuditLog.stringToMap("'flow'='f1'&'node'"));
	}

	@Test
	public void tagsSetSurvivesItsString()
	{
		// Set equality ignores order, so the HashSet's iteration order cannot fail the round trip.
		assertEquals(tags, AuditLog.stringToSet(AuditLog.setToString(tags)));
		assertEquals("", AuditLog.setToString(null));
	}

	@Test
	public void platformReadsItsMetadataAtRunTime() throws Exception
	{
		// getAnnotation sees these only because the annotations declare RUNTIME retention.
		Document document = AuditLog.class.getAnnotation(Document.class);
		assertEquals("platform_audit_log", document.indexName());
		assertTrue(document.dynamicMapping());
		assertTrue(AuditLog.class.getDeclaredField("id").isAnnotationPresent(Id.class));
		assertEquals("keyword", AuditLog.class.getDeclaredField("username").getAnnotation(Field.class).type());

		RemoteManager manager = AuditQueryProvider.class.getAnnotation(RemoteManager.class);
		assertEquals("auditQueryManager", manager.beanName());
		assertEquals("PlatformTransaction", manager.contextName());
	}
}

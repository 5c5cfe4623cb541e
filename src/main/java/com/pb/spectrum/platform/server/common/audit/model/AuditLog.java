/*
 * Holds one audit record as an indexed document and exposes it through the LogEntry getters. A
 * record is built empty and filled by setters, from all twelve values at once, or from a stream of
 * name/value entries whose keys match the field names. Static helpers turn the tags set and the
 * additional map into one quoted, delimited string and back, with trim stripping the outer quotes
 * before the split.
 */
package com.pb.spectrum.platform.server.common.audit.model;

import com.pb.spectrum.api.audit.query.LogEntry;
import com.pb.spectrum.api.persistence.index.Document;
import com.pb.spectrum.api.persistence.index.Field;
import com.pb.spectrum.api.persistence.index.Id;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Document(
		indexName = "platform_audit_log"
		, dynamicMapping = true)
public class AuditLog implements LogEntry {

	public AuditLog()
	{

	}

	/**
	 * Keys are matched exactly against field names and unknown keys are skipped; a repeated key
	 * overwrites the earlier value, and a null key makes the string switch throw
	 * NullPointerException.
	 */
	public AuditLog(Iterator<Map.Entry<String, Object>> iter)
	{
		while (iter.hasNext())
		{
			Map.Entry<String, Object> entry = iter.next();

			// Each cast below throws ClassCastException if the value has a different runtime type;
			// the generic casts for tags and additional check only Set and Map, so wrong element
			// types surface later, when the elements are read.
			Object value = entry.getValue();

			switch (entry.getKey())
			{
			case "id":
				this.id = (String) value;
				break;
			case "username":
				this.username = (String) value;
				break;
			case "timestamp":
				this.timestamp = (Date) value;
				break;
			case "module":
				this.module = (String) value;
				break;
			case "logLevel":
				this.logLevel = (String) value;
				break;
			case "serverId":
				this.serverId = (String) value;
				break;
			case "details":
				this.details = (String) value;
				break;
			case "tags":
				this.tags = (Set<String>) value;
				break;
			case "additional":
				this.additional = (Map<String, String>) value;
				break;
			case "objectId":
				this.objectId = (String) value;
				break;
			case "objectType":
				this.objectType = (String) value;
				break;
			case "event":
				this.event = (String) value;
				break;
			}
		}
	}

	/**
	 * Stores each argument reference as given, so the caller's tags set and additional map stay
	 * shared with this record.
	 */
	public AuditLog(String id, String username, Date timestamp, String module, String logLevel, String serverId, String details, 
			Set<String> tags, Map<String, String> additional, String objectId, String objectType, String event)
	{
		this.id = id;
		this.username = username;
		this.timestamp = timestamp;
		this.module = module;
		this.logLevel = logLevel;
		this.serverId = serverId;
		this.details = details;
		this.tags = tags;
		this.additional = additional;
		this.objectId = objectId;
		this.objectType = objectType;
		this.event = event;
	}

	@Id
	private String id;
	@Field(
			type="keyword"
			)
	private String username;
	@Field
	private Date timestamp;
	@Field(
			type="keyword"
			)
	private String module;
	@Field(
			type="keyword"
			)
	private String logLevel;
	@Field(
			type="keyword"
			)
	private String serverId;
	@Field
	private String details;
	@Field(
			type="keyword"
			)
	private Set<String> tags;
	private Map<String, String> additional;
	@Field(
			type="keyword"
			)
	private String objectId;
	@Field(
			type="keyword"
			)
	private String objectType;
	@Field(
			type="keyword"
			)
	private String event;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	@Override
	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	@Override
	public Set<String> getTags() {
		return tags;
	}

	public void setTags(Set<String> tags) {
		this.tags = tags;
	}

	@Override
	public Map<String, String> getAdditional() {
		return additional;
	}

	public void setAdditional(Map<String, String> additional) {
		this.additional = additional;
	}

	@Override
	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	@Override
	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	@Override
	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	@Override
	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	@Override
	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AuditLog [id=");
		builder.append(this.getId());
		builder.append(", logLevel=");
		builder.append(this.getLogLevel());
		builder.append(", serverId=");
		builder.append(this.getServerId());
		builder.append(", username=");
		builder.append(this.getUsername());
		builder.append(", timestamp=");
		builder.append(this.getTimestamp());
		builder.append(", module=");
		builder.append(this.getModule());
		builder.append(", details=");
		builder.append(this.getDetails());
		builder.append(", objectId=");
		builder.append(this.getObjectId());
		builder.append(", objectType=");
		builder.append(this.getObjectType());
		builder.append(", event=");
		builder.append(this.getEvent());
		builder.append(", tags=");
		builder.append(this.getTags());
		builder.append(", additional=");
		builder.append(this.getAdditional());
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Quotes each key and value and joins them with '=' and '&', in the map's iteration order; for
	 * example {a=1, b=2} gives 'a'='1'&'b'='2'. A null or empty map gives an empty string, and
	 * null keys or values are written as empty text.
	 */
	public static String mapToString(Map<String, String> map)
	{
		StringBuilder string = new StringBuilder();

		if (map == null)
			return string.toString();

		for (String key : map.keySet())
		{
			// An empty builder means this is the first pair, so the opening quote goes in instead
			// of a separator.
			if (string.length() > 0) 
				string.append("'&'"); 
			else 
				string.append("'");

			String value = map.get(key);

			string.append(key != null ? key : "");
			string.append("'='");
			string.append(value != null ? value : "");
		}

		if (string.length() > 0)
			string.append("'"); 

		return string.toString();
	}

	/**
	 * Reverses mapToString: 'a'='1'&'b'='2' is trimmed to a'='1'&'b'='2, split into a'='1 and
	 * b'='2, then each piece into a and 1, and b and 2. A later duplicate key replaces the earlier
	 * one.
	 */
	public static Map<String, String> stringToMap(String string)
	{
		Map<String, String> map = new HashMap<String, String>();

		if (string == null) 
			return map;
		else if (string.length() == 0) 
			return map;

		String[] entries = trim(string).split("'&'");

		for (String entry : entries)
		{
			String [] data = entry.split("'='");
			// Pieces that do not split into exactly two parts are dropped; an empty value written
			// as 'a'='' splits to just a, because split discards trailing empty strings, so that
			// key is lost.
			if (data.length == 2)
			{
				map.put(data[0],  data[1]);
			}
		}

		return map;
	}

	/**
	 * Same quoting as mapToString without the '=' part; for example a set of x and y gives 'x'&'y'
	 * in the set's iteration order, and a null or empty set gives an empty string.
	 */
	public static String setToString(Set<String> set)
	{
		StringBuilder string = new StringBuilder();

		if (set == null)
			return string.toString();

		for (String key : set) 
		{
			if (string.length() > 0)
				string.append("'&'");
			else
				string.append("'");

			string.append(key != null ? key : "");
		}

		if (string.length() > 0)
			string.append("'"); 

		return string.toString();
	}

	/**
	 * Splits on '&' after removing the outer quotes, so 'x'&'y' becomes x and y; input without
	 * outer quotes and with no separator is kept whole as one element.
	 */
	public static Set<String> stringToSet(String string)
	{
		Set<String> set = new HashSet<String>();

		if (string == null)
			return set;
		else if (string.length() == 0)
			return set;

		String[] entries = trim(string).split("'&'");

		for (String entry : entries)
		{
			set.add(entry);
		}			

		return set;
	}

	// Strips one pair of enclosing single quotes, if present
	private static String trim(String string)
	{
		if (string == null)
			return string;
		else if (string.length() == 0)
			return string;
		else if (string.charAt(0) == '\'' && string.charAt(string.length() - 1) == '\'')
			return string.substring(1, string.length() - 1);
		else
			return string;
	}
}

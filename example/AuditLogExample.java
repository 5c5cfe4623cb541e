import com.pb.spectrum.platform.server.common.audit.model.AuditLog;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

// Loads one stored audit entry from key=value arguments, as a loader of stored entries does,
// with tags and additional in the string forms that setToString and mapToString write
public class AuditLogExample {

	public static void main(String[] args)
	{
		// Keeps argument order; a repeated key keeps its first place but takes the last value.
		Map<String, Object> fields = new LinkedHashMap<String, Object>();

		for (String arg : args)
		{
			// Limit 2 keeps later '=' in the value; an argument without '=' throws on pair[1].
			String[] pair = arg.split("=", 2);

			if (pair[0].equals("tags"))
				fields.put("tags", AuditLog.stringToSet(pair[1]));
			else if (pair[0].equals("additional"))
				fields.put("additional", AuditLog.stringToMap(pair[1]));
			else
				fields.put(pair[0], pair[1]);
		}

		// Put after the loop, so a timestamp argument is replaced by a Date.
		fields.put("timestamp", new Date());

		AuditLog log = new AuditLog(fields.entrySet().iterator());

		System.out.println(log);
		System.out.println("tags: " + AuditLog.setToString(log.getTags()));
		System.out.println("additional: " + AuditLog.mapToString(log.getAdditional()));
	}
}

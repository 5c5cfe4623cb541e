/*
 * Exposes the AuditQuerySearch operations as the auditQueryManager remote bean in the
 * PlatformTransaction context, called synchronously point-to-point on transaction nodes, and adds
 * no methods.
 */
package com.pb.spectrum.platform.server.common.audit.model;

import com.pb.spectrum.api.audit.query.AuditQuerySearch;
import com.pb.spectrum.api.remoting.MessageType;
import com.pb.spectrum.api.remoting.NodeFilter;
import com.pb.spectrum.api.remoting.RemoteManager;

@RemoteManager (contextName = "PlatformTransaction", beanName = "auditQueryManager", nodeType = NodeFilter.Transaction, destinationType = MessageType.PointToPoint, async = false)
public interface AuditQueryProvider extends AuditQuerySearch {
}

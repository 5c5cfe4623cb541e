/*
 * Lists one node type, Transaction, which RemoteManager's nodeType takes.
 */
package com.pb.spectrum.api.remoting;

public enum NodeFilter {
	Transaction
}

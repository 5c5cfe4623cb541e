/*
 * Lists one message delivery type, PointToPoint, which RemoteManager's destinationType takes.
 */
package com.pb.spectrum.api.remoting;

public enum MessageType {
	PointToPoint
}

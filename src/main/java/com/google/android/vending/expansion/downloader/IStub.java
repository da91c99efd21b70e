package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/**
 * Implementations provide the Messenger for sending messages, and connect or disconnect using the
 * Context passed in.
 */
public interface IStub {

	/**
     * Sends messages to the service
     */
    public Messenger getMessenger();

	/**
	 * Connect the service to the connector
	 */
	public void connect(Context c);

    /**
     * Disconnect the service to the connector
     */
    public void disconnect(Context c);

}

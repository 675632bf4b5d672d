/*
 * Checks that ConfigurableLog4MongoDbSender accepts a message only when its data is a RuntimeLog.
 * A null message, a message without data and one carrying an Oplog are all refused.
 */
package com.calvovex.uniplatform.unilog.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvovex.uniplatform.unilog.Oplog;
import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unimsg.Message;

import org.junit.Test;

public class ConfigurableLog4MongoDbSenderTest {

	@Test
	public void acceptsRuntimeLogMessagesOnly() {
		ConfigurableLog4MongoDbSender sender = new ConfigurableLog4MongoDbSender();
		Message msg = new Message();
		// A null message must give false rather than an exception.
		assertFalse(sender.accept(null));
		assertFalse(sender.accept(msg));
		msg.setData(new Oplog());
		assertFalse(sender.accept(msg));
		msg.setData(new RuntimeLog());
		assertTrue(sender.accept(msg));
	}
}

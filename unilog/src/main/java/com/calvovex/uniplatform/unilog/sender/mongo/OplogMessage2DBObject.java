/*
 * A Message2DBObject that changes only the data step. A message's payload is encoded into a Mongo
 * DBObject by a DBObjectBuilder.
 */
package com.calvovex.uniplatform.unilog.sender.mongo;

import com.calvovex.uniplatform.unimsg.sender.mongo.Message2DBObject;
import com.calvovex.uniplatform.unimsg.util.DBObjectBuilder;
import com.mongodb.DBObject;

/**
 * <p>
 * OplogMessage2DBObject
 * </p>
 */
public class OplogMessage2DBObject extends Message2DBObject {

	@Override
	protected DBObject buildData(Object data) {
		return dboBuilder.encode(data);
	}

	/**
	 * Each converter owns one builder, and every buildData call reuses it.
	 */
	private final DBObjectBuilder dboBuilder = new DBObjectBuilder();

}

/*
 * Wraps a RuntimeLog in a Message whose biz type is the simple class name "RuntimeLog" and whose
 * time is the log's timestamp. The message source is fetched once from the global unimsg manager
 * and shared by every message built.
 */
package com.calvovex.uniplatform.unilog.adapter;

import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.MessageSource;
import com.calvovex.uniplatform.unimsg.config.UnimsgManagerHolder;

public class RuntimeLogMessageBuilder {

	public static Message build(RuntimeLog rtdata) {
		Message msg = new Message();
		msg.setBizType(RuntimeLog.class.getSimpleName());
		msg.setData(rtdata);
		msg.setMessageSource(messageSource);
		// A null rtdata has already been stored as data by this point and fails here with
		// NullPointerException.
		msg.setTime(rtdata.getTimestamp());
		return msg;
	}
	
	/**
	 * This is set when the class initialises, so UnimsgManagerHolder must already hold a manager
	 * before the first call to build.
	 */
	private static MessageSource messageSource = UnimsgManagerHolder.getUnimsgManager().getMessageSource();
}

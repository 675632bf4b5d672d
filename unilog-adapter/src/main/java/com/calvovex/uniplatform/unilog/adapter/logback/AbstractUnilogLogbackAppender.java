/*
 * Turns each logback event into a RuntimeLog record, builds a Message with
 * RuntimeLogMessageBuilder and passes it to the Sender supplied by a subclass. convert copies
 * level, logger, formatted message, thread and timestamp straight from the event. It records
 * throwable details from either the wrapped Throwable or, when only a proxy exists, a rendered
 * copy of the proxy's stack trace. It adds the first caller frame for events at or above
 * detailThreshold.
 */
package com.calvovex.uniplatform.unilog.adapter.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.StackTraceElementProxy;
import ch.qos.logback.classic.spi.ThrowableProxy;
import ch.qos.logback.core.AppenderBase;

import com.calvovex.uniplatform.unilog.CallerLocationInfo;
import com.calvovex.uniplatform.unilog.RuntimeLog;
import com.calvovex.uniplatform.unilog.adapter.RuntimeLogMessageBuilder;
import com.calvovex.uniplatform.unilog.adapter.ThrowableRender;
import com.calvovex.uniplatform.unimsg.Message;
import com.calvovex.uniplatform.unimsg.sender.Sender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AbstractUnilogLogbackAppender extends AppenderBase<LoggingEvent>{

	protected abstract Sender getSender();
	
	private Level detailThreshold = Level.WARN;
	
	@Override
	protected void append(LoggingEvent event) {
		RuntimeLog data = convert(event);

		Message msg = RuntimeLogMessageBuilder.build(data);
		getSender().send(msg);
	}

	
	protected RuntimeLog convert(LoggingEvent event) {
		RuntimeLog data = new RuntimeLog();
		data.setLevelName(event.getLevel().toString());
		data.setLevelValue(event.getLevel().toInt());
		data.setLogComponent(RuntimeLog.Component.LOGBACK.name());
		data.setLoggerName(event.getLoggerName());
		data.setOriginalMessage(event.getFormattedMessage());
		// Both original and rendered text hold the already formatted message, with the arguments
		// substituted into the pattern.
		data.setRenderedMessage(event.getFormattedMessage());
		data.setThreadName(event.getThreadName());
		data.setTimestamp(new Date(event.getTimeStamp()));
		
		IThrowableProxy itp = event.getThrowableProxy();
		if (itp != null) {
			data.setThrowableExist(true);
			// Only a ThrowableProxy exposes the Throwable itself, which ThrowableRender then
			// formats.
			if (itp instanceof ThrowableProxy) {
				ThrowableProxy tp = (ThrowableProxy) itp;
				data.setThrowable(tp.getThrowable());
				data.setThrowableStrRep(ThrowableRender.render(tp.getThrowable()));
			} else {
				// no Throwable instance available, render the proxy's stack trace
				List<String> replist = new ArrayList<>();
				putThrowableStrRep(itp, replist, false);
				String[] reparr = replist.toArray(new String[replist.size()]);
				data.setThrowableStrRep(reparr);
				data.setThrowableClassName(itp.getClassName());
			}
		} else {
			data.setThrowableExist(false);
		}
		
		if (event.getLevel().isGreaterOrEqual(detailThreshold)) {
			CallerLocationInfo lcinfo = null;
			// Index 0 is the frame that called the logger; a null or empty array leaves the
			// location null.
			StackTraceElement[] stes = event.getCallerData();
			if (stes != null && stes.length > 0) {
				StackTraceElement ste = stes[0];
				lcinfo = new CallerLocationInfo(ste.getFileName(), ste.getClassName(), ste
						.getMethodName(), String.valueOf(ste.getLineNumber()));
			}
			data.setCallerLocationInfo(lcinfo);
		}
		
		return data;
	}
	
	private static final String CRLF = System.getProperty("line.separator");
	/**
	 * Adds one entry for the header and one for each frame, each ending in the platform line
	 * separator, then recurses into the cause. For example, "IllegalStateException: boom" with two
	 * frames, caused by an IOException with no message and one frame, yields five entries: the
	 * header, two tab-indented frames, "Caused by: java.io.IOException" and its frame.
	 */
	private static void putThrowableStrRep(IThrowableProxy tp, List<String> rep, boolean isCause){
		String fmsg = "";
		String m = tp.getMessage();
		if (isCause) {
			fmsg = "Caused by: " + tp.getClassName() + (m == null ? "" : ": " + tp.getMessage());
		} else {
			fmsg = tp.getClassName() + (m == null ? "" : ": " + tp.getMessage());
		}
		rep.add(fmsg + CRLF);
		for (StackTraceElementProxy ste : tp.getStackTraceElementProxyArray()) {
			rep.add("\t" + ste.getSTEAsString() + CRLF);
		}
		if (tp.getCause() != null) {
			putThrowableStrRep(tp.getCause(), rep, true);
		}
	}

	public Level getDetailThreshold() {
		return detailThreshold;
	}

	public void setDetailThreshold(String detailThreshold) {
		// The one-argument logback toLevel turns unrecognized names into DEBUG, not WARN.
		this.detailThreshold = Level.toLevel(detailThreshold);
	}
	
	public void setDetailThreshold(Level detailThreshold) {
		this.detailThreshold = detailThreshold;
	}
}

/*
 * Turns a throwable into the lines of its printed stack trace. printStackTrace writes into an
 * in-memory StringWriter, and BufferedReader splits that text back into lines, dropping the
 * separators.
 */
package com.calvovex.uniplatform.unilog.adapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 将异常渲染为堆栈信息的各行，与log4j的ThrowableInformation.getThrowableStrRep()相同
 */
public class ThrowableRender {

	public static String[] render(Throwable throwable) {
		StringWriter sw = new StringWriter();
		throwable.printStackTrace(new PrintWriter(sw));
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new StringReader(sw.toString()));
		try {
			// readLine ends a line at \n, \r or \r\n, so no element holds a separator, whatever
			// the platform writes.
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
		} catch (IOException e) {
			// StringReader does not fail
		}
		return lines.toArray(new String[lines.size()]);
	}
}

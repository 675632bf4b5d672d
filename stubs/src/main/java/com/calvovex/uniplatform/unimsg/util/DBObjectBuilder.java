package com.calvovex.uniplatform.unimsg.util;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in for the maker's messaging library, which no registry serves: written from this
 * project's calls.<br>
 * 按JavaBeans属性将对象转换为MongoDB文档，嵌套对象、List、数组及Map一并转换
 */
public class DBObjectBuilder {

	public DBObject encode(Object bean) {
		BasicDBObject dbo = new BasicDBObject();
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
				if (pd.getReadMethod() != null) {
					dbo.append(pd.getName(), value(pd.getReadMethod().invoke(bean)));
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot encode " + bean.getClass().getName(), e);
		}
		return dbo;
	}

	private Object value(Object value) {
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Date) {
			return value;
		} else if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		} else if (value instanceof Map) {
			BasicDBObject dbo = new BasicDBObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				dbo.append(String.valueOf(entry.getKey()), value(entry.getValue()));
			}
			return dbo;
		} else if (value instanceof Iterable) {
			BasicDBList list = new BasicDBList();
			for (Object element : (Iterable<?>) value) {
				list.add(value(element));
			}
			return list;
		} else if (value.getClass().isArray()) {
			BasicDBList list = new BasicDBList();
			for (int i = 0; i < Array.getLength(value); i++) {
				list.add(value(Array.get(value, i)));
			}
			return list;
		}
		return encode(value);
	}
}

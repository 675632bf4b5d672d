/*
 * Holds an immutable name and string value. fromMap turns a string map into a list of them, one
 * per entry, in the map's iteration order.
 */
package com.calvovex.uniplatform.unilog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名称-值属性
 * 用于LogBiz的targetUsers及extra
 * 
 */
public class Attribute {
	private String name;
	private String value;
	
	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
	/**
	 * 每个Map条目转换为一个属性，Map为null时返回null
	 */
	public static List<Attribute> fromMap(Map<String, String> map) {
		// An empty map, unlike null, gives an empty list.
		if(map == null) {
			return null;
		}
		// Sized to the map so the list never grows. Null keys or values are copied into attributes
		// as they are.
		List<Attribute> attributes = new ArrayList<Attribute>(map.size());
		for (Map.Entry<String, String> entry : map.entrySet()) {
			attributes.add(new Attribute(entry.getKey(), entry.getValue()));
		}
		return attributes;
	}
	
	public String getName() {
		return name;
	}
	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Attribute [name=");
		builder.append(name);
		builder.append(", value=");
		builder.append(value);
		builder.append("]");
		return builder.toString();
	}
}

/*
 * Answers lookups by field name: get on an unknown name gives null rather than throwing, and
 * entrySet, values and containsValue each build a fresh name-to-value map from the fields' current
 * values on every call.
 */
package ar.com.fdvs.dj.core;

// Stand-in for DynamicJasper 3.0.6's class of the same name, with the members the project's copy
// of that library had (getField). It comes before the jar on the class path, so the jar's
// DJDefaultScriptlet creates this one around the fill's field map.

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.fill.JRFillField;

/**
 * Read-only view of the report fields by name, handed to custom expressions and conditional
 * styles as their fields map. It wraps the fill's field map (name to JRFillField): get gives a
 * field's current value, getField the fill field itself, so a caller can change its value.
 * Adding or removing entries is not supported.
 */
public class FieldMapWrapper implements Map {

	private Map map;

	public FieldMapWrapper(Map map) {
		this.map = map;
	}

	/**
	 * The fill field of that name, or null when the report has no such field.
	 */
	public JRFillField getField(String name) {
		return (JRFillField) map.get(name);
	}

	/**
	 * The current value of the field of that name, or null when the report has no such field.
	 */
	public Object get(Object key) {
		JRFillField field = (JRFillField) map.get(key);
		if (field == null) {
			return null;
		}
		return field.getValue();
	}

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return values().contains(value);
	}

	public Set entrySet() {
		return fieldValues().entrySet();
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	public Set keySet() {
		return map.keySet();
	}

	public int size() {
		return map.size();
	}

	public Collection values() {
		return fieldValues().values();
	}

	public Object put(Object key, Object value) {
		throw new UnsupportedOperationException();
	}

	public void putAll(Map t) {
		throw new UnsupportedOperationException();
	}

	public Object remove(Object key) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	/**
	 * A copy of the fields as name to current value.
	 */
	private Map fieldValues() {
		Map values = new HashMap();
		for (Object key : map.keySet()) {
			values.put(key, get(key));
		}
		return values;
	}
}

package com.ralvevia.onetouchdrawing.billing;

import java.util.Map;
import java.util.Set;

/**
 * Storage contract for billing state. Entries are keyed by one or two keys, and each remove method
 * takes the same arguments as its matching put.
 */
public interface KeyValueStore {

	void putStringTriple(String key1, String key2, String value);
	void putStringEntry(String key, String value);
	void putString(String value);
	void putInt(int no);
	void putBoolean(String key, boolean b);
	
	void removeTriple(String key1, String key2, String value);
	void removeEntry(String key, String value);
	void remove(String value);
	
	void putAll(Map map);
	void putSet(Set set);
	void clearKey(String key);
	void clearKeyPair(String key1, String key2);
	
	void moveEntry(String key1, String key2);

}

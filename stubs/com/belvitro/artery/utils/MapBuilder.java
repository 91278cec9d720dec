package com.belvitro.artery.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's shared MapBuilder utility, which no registry serves.
 */
public final class MapBuilder {

	private MapBuilder() {
	}

	/**
	 * A mutable map that holds the one entry.
	 */
	public static <K, V> Map<K, V> of(final K key, final V value) {
		final Map<K, V> map = new HashMap<>();
		map.put(key, value);
		return map;
	}

}

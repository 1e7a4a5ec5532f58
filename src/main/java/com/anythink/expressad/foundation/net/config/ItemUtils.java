/*
 * Reads values out of a list of header pairs. findItem does the lookup that getItemValue, hasMatch
 * and isActive build on, and parseField pulls a sub-value out of one header. setSafely copies a
 * non-empty key and value into request parameters.
 */
package com.anythink.expressad.foundation.net.config;

import android.text.TextUtils;

import com.anythink.expressad.foundation.net.model.HeaderPair;
import com.anythink.expressad.foundation.net.request.RequestParams;
import com.anythink.expressad.foundation.util.StringUtil;
import com.app.resources.text.StringDecoder;

import java.util.List;

public class ItemUtils {
	
	private static final String EMPTY_VALUE = "";

	/**
	 * Skips the first split piece, then trims each later piece and splits it in two; the first
	 * piece whose name matches gives its value, otherwise the default is returned.
	 */
	public static String parseField(List<HeaderPair> items){
		String ret = StringDecoder.resolve("");
		HeaderPair item = findItem(items, StringDecoder.resolve(""));
		if (item != null) {
			String val = item.getValue();
			if (!TextUtils.isEmpty(val)) {
				String[] content = val.split(StringDecoder.resolve(""));
				for (int i = 1; i < content.length; i++) {
					String[] binaries = content[i].trim().split(StringDecoder.resolve(""));
					if (binaries.length != 2) {
						continue;
					}
					if (binaries[0].equals(StringDecoder.resolve(""))) {
						return binaries[1];
					}
				}
			}
		}
		return ret;
	}
	
	public static String getItemValue(List<HeaderPair> items, String key){
		HeaderPair item = findItem(items, key);
		// An absent header yields the empty string, but a header that is present can still return
		// a null value.
		return item != null ? item.getValue() : EMPTY_VALUE;
	}
	
	private static void setSafely(RequestParams requestParams, String key, String value){
		try {
			if (requestParams != null) {
				if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
					requestParams.put(key, value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Scans in order and returns the first non-null pair whose key equals key; key must be
	 * non-null, and a null list gives null.
	 */
	private static HeaderPair findItem(List<HeaderPair> items, String key){
		if (items == null) {
			return null;
		}
		int i = 0;
		while (true) {
			if (i >= items.size()) {
				return null;
			}
			HeaderPair headerPair = items.get(i);
			if (headerPair != null) {
				if (key.equals(headerPair.getKey())) {
					break;
				}
			}
			i++;
		}
		return items.get(i);
	}
	
	public static boolean hasMatch(List<HeaderPair> items){
		String itemValue = getItemValue(items, StringDecoder.resolve(""));
		return TextUtils.equals(itemValue, StringDecoder.resolve(""));

	}
	
	private static boolean isActive(List<HeaderPair> items){
		String itemValue = getItemValue(items, StringDecoder.resolve(""));
		String expected = StringDecoder.resolve("");
		if (TextUtils.equals(itemValue, expected)) {
			return true;
		}
		// Checked only when the first header doesn't match; the null guard covers a header that is
		// present but has a null value.
		String sub = getItemValue(items, StringDecoder.resolve("")); 
		if (sub != null && sub.startsWith(StringDecoder.resolve(""))) {
			return true;
		}
		return false;
	}
	
}

package com.privomex.json;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers whose keys are a bean's field names, each with a value of its own: a text field gets its
 * name, a number field its own number. A parser that puts a key in another field shows up.
 */
public class Keyed {

	public static JSONObject keyed(Class<?> bean) throws Exception {
		JSONObject o = new JSONObject();
		int n = 0;
		for (Field f : bean.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			n++;
			Class<?> t = f.getType();
			o.put(f.getName(), t == String.class ? f.getName() : t == double.class ? (Object) (n + 0.5) : n);
		}
		return o;
	}

	/** Every field but the skipped ones holds the answer's value under its name. */
	public static void assertFilled(Object bean, JSONObject answer, String... skip) throws Exception {
		for (Field f : bean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || Arrays.asList(skip).contains(f.getName())) continue;
			f.setAccessible(true);
			assertEquals(f.getName(), String.valueOf(answer.get(f.getName())), String.valueOf(f.get(bean)));
		}
	}

	/** {"code":200,"result":result} */
	public static String answer(Object result) throws Exception {
		return new JSONObject().put("code", 200).put("result", result).toString();
	}

	/** {"code":200,"result":{"list":[row]}} */
	public static String list(JSONObject row) throws Exception {
		return answer(new JSONObject().put("list", new JSONArray().put(row)));
	}
}

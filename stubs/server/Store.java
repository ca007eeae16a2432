package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The data of the backend replacement (see BackendServer): tables of JSON records held in memory,
 * seeded from seed.json. The seed's times are epoch seconds around its "now"; they are moved by
 * whole days so that the seed's "now" falls on today.
 */
class Store {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final String[] TIME_KEYS = { "gotime", "endtime", "backtime", "createtime",
			"paytime", "confirmtime", "createtimes", "begintime", "hongbaotime", "createDate" };

	final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	final Map<String, JsonObject> singles = new HashMap<String, JsonObject>();
	/** Uploaded images by path (user photos). */
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	private int sequence = 100;

	Store(JsonObject seed) {
		seed = seed.deepCopy();
		long shift = Math.floorDiv(now() - seed.get("now").getAsLong(), 86400L) * 86400L;
		shiftTimes(seed, shift);
		for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
			if (table.getValue().isJsonArray()) {
				List<JsonObject> rows = new ArrayList<JsonObject>();
				for (JsonElement row : table.getValue().getAsJsonArray()) {
					rows.add(row.getAsJsonObject());
				}
				tables.put(table.getKey(), rows);
			} else if (table.getValue().isJsonObject()) {
				singles.put(table.getKey(), table.getValue().getAsJsonObject());
			}
		}
	}

	private static void shiftTimes(JsonElement element, long shift) {
		if (element.isJsonArray()) {
			for (JsonElement item : element.getAsJsonArray()) {
				shiftTimes(item, shift);
			}
		} else if (element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			for (String key : TIME_KEYS) {
				JsonElement value = object.get(key);
				if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
					long time = value.getAsLong();
					if (time > 1000000000000L) {
						object.addProperty(key, time + shift * 1000);
					} else if (time > 1000000000L) {
						object.addProperty(key, time + shift);
					}
				}
			}
			for (Map.Entry<String, JsonElement> child : object.entrySet()) {
				shiftTimes(child.getValue(), shift);
			}
		}
	}

	List<JsonObject> all(String table) {
		return tables.get(table);
	}

	/** The first record whose key holds value (compared as text), or null. */
	JsonObject find(String table, String key, String value) {
		List<JsonObject> rows = where(table, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	List<JsonObject> where(String table, String key, String value) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject row : all(table)) {
			if (text(row, key).equals(value)) {
				rows.add(row);
			}
		}
		return rows;
	}

	String nextId(String prefix) {
		return prefix + (++sequence);
	}

	/** A record's value as text; "" where the record or the key is missing. */
	static String text(JsonObject row, String key) {
		JsonElement value = row == null ? null : row.get(key);
		return value == null || value.isJsonNull() ? ""
				: value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	static long number(JsonObject row, String key) {
		try {
			return (long) Double.parseDouble(text(row, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** yyyy-MM-dd of epoch seconds, in this machine's zone (as the app shows it). */
	static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	/** Epoch seconds of a yyyy-MM-dd day's start, or of a number of seconds; -1 for "" or junk. */
	static long parseDay(String text) {
		try {
			return text.matches("\\d{9,}") ? Long.parseLong(text)
					: new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() / 1000;
		} catch (ParseException e) {
			return -1;
		}
	}

	/** Start of today, local time, in epoch seconds. */
	static long today() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis() / 1000;
	}

	/** A JSON object of name, value pairs; values go through Gson. */
	static JsonObject obj(Object... pairs) {
		JsonObject object = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
		}
		return object;
	}

	static JsonArray array(List<? extends JsonElement> items) {
		JsonArray array = new JsonArray();
		for (JsonElement item : items) {
			array.add(item);
		}
		return array;
	}

	/** A copy of the record without the named keys. */
	static JsonObject without(JsonObject row, String... keys) {
		JsonObject copy = row.deepCopy();
		for (String key : keys) {
			copy.remove(key);
		}
		return copy;
	}
}

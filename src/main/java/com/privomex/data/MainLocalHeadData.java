package com.privomex.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privomex.bean.Banner;

import java.util.ArrayList;

/**
 * The home page's banners kept on the device (table head of privomex.db), shown when there is no
 * network. A banner's picture path is kept and read back as its L_Pic.
 */
public class MainLocalHeadData {

	private SQLiteDatabase open(Context context) {
		return context.openOrCreateDatabase("privomex.db", Context.MODE_PRIVATE, null);
	}

	public void testCreate(Context context) {
		SQLiteDatabase db = open(context);
		db.execSQL("CREATE TABLE IF NOT EXISTS head (photo TEXT, domain TEXT)");
		db.close();
	}

	public void deleteHeadTable(Context context) {
		SQLiteDatabase db = open(context);
		db.execSQL("DELETE FROM head");
		db.close();
	}

	public void testSave(Context context, ArrayList<Banner> list) {
		SQLiteDatabase db = open(context);
		for (Banner banner : list) {
			db.execSQL("INSERT INTO head (photo, domain) VALUES (?, ?)",
					new Object[] { banner.getPhoto(), banner.getDomain() });
		}
		db.close();
	}

	public ArrayList<Banner> testFindMultiple(Context context) {
		testCreate(context);
		SQLiteDatabase db = open(context);
		ArrayList<Banner> list = new ArrayList<Banner>();
		Cursor cursor = db.rawQuery("SELECT photo, domain FROM head", null);
		while (cursor.moveToNext()) {
			Banner banner = new Banner();
			banner.setPhoto(cursor.getString(0));
			banner.setL_Pic(cursor.getString(0));
			banner.setDomain(cursor.getString(1));
			list.add(banner);
		}
		cursor.close();
		db.close();
		return list;
	}
}

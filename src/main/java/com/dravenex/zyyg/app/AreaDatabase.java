/*
 * Gives read access to a bundled SQLite database of provinces, cities and districts. On
 * construction it copies the raw resource emcc_database to a fixed path under the app's data
 * directory, but only when no file is there yet, and then opens it. Each public query method calls
 * open(), runs its queries, closes every cursor and then calls close(). The shared handle is
 * therefore left closed between calls and is reopened read-only on the next one. List queries
 * return LocationItem objects with a code and a name, and getAreaName joins up to three names into
 * one string.
 */
package com.dravenex.zyyg.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.LocationItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaDatabase {
	/**
	 * The one connection shared by all methods. The constructor opens it read-write through
	 * openOrCreateDatabase, open() replaces it with a read-only handle, and each query method
	 * closes it before returning.
	 */
	private SQLiteDatabase database;
	//复制数据库文件时的缓冲区大小
	private final int bufferSize = 400000;
	/**
	 * Used only to read the raw database resource during the copy.
	 */
	private Context context;
	
	//数据库在手机上保存的文件名称
	public final String databaseName = "emcc_database.db";
	//数据存放绝对路径
	public final String dataDirPath = new StringBuilder("/data").append(Environment.getDataDirectory().getAbsolutePath())
			.append("/com.dravenex.zyyg").toString();
	//数据库文件绝对路径
	public final String databaseFilePath = new StringBuilder(dataDirPath).append("/")
			.append(databaseName).toString();
	
	//查询获取所有省份信息
	private String provinceQuery = "SELECT p.PROVINCE_ID,p.PROVINCE_NAME FROM main.emcc_province_code p";
	//查询获取指定省份下的所有城市信息
	private String cityQuery = "SELECT c.CITY_NAME,c.CITY_ID FROM main.emcc_city_code c  WHERE c.PROVINCE_ID = ?";
	//查询获取指定城市下的所有区(县)信息
	private String districtQuery = "SELECT d.DISTRICT_ID,d.DISTRICT_NAME FROM main.emcc_district_code d WHERE d.CITY_ID = ?";
	//查询获取指定编号的省份、城市、地区名称
	private String provinceNameQuery = "SELECT p.PROVINCE_NAME FROM main.emcc_province_code p WHERE p.PROVINCE_ID = ?";
	private String cityNameQuery = "SELECT c.CITY_NAME FROM main.emcc_city_code c  WHERE c.CITY_ID = ?";
	private String districtNameQuery = "SELECT d.DISTRICT_NAME FROM main.emcc_district_code d WHERE d.DISTRICT_ID = ?";
		
	/**
	 * A new instance starts with database null, so construction always runs the copy and open on
	 * the calling thread, including file I/O the first time.
	 */
	public AreaDatabase(Context context) {
		this.context = context;
		
		//数据库不存在，则创建
		if (database == null) {
			System.out.println("数据库实例创建成功！");
			//复制文件
			copyDatabase(databaseFilePath);
		}
	}
	
	//复制数据库文件到应用数据目录
	private void copyDatabase(String dbPath) {
		try {
			// dbPath is databaseFilePath. With a data directory of /data it resolves to
			// /data/data/com.dravenex.zyyg/emcc_database.db.
			File file = new File(dbPath);
			// An existing file is kept as it is. A later change to the raw resource does not
			// replace a file that is already on the device.
			if(!file.exists()) {
				InputStream is = context.getResources().openRawResource(R.raw.emcc_database);
				FileOutputStream fos = new FileOutputStream(dbPath);
				byte[] buffer = new byte[bufferSize];
				int count = 0;
				
				// read returns -1 at end of stream, and only count bytes are written each time.
				// For example, a last chunk of 150000 bytes writes 150000 bytes, not the whole
				// 400000-byte buffer.
				while ( (count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close(); 	
				is.close();
			}
			
			//打开复制好的数据库
			database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
			
		} catch (IOException e) {
			// On IOException the stack trace is printed and database is left unassigned. The other
			// methods depend on this method having set it.
			e.printStackTrace();
		}
	}
	
	//获取省份、城市、地区名称
	public String getAreaName(String provinceId,String cityId,String districtId){
		String provinceName = ""; 
		String cityName = "";
		String districtName = "";
		
		//打开数据库
		open();
		// The previous query's close() leaves the handle closed, so open() reopens it read-only
		// before this first query.
		Cursor cursor = database.rawQuery(provinceNameQuery, new String[]{provinceId});
		cursor.moveToFirst();
		
		// The break makes the loop read at most the first row. On an empty cursor isAfterLast is
		// true at once, so the name stays "".
		while(!cursor.isAfterLast()) {
			provinceName = cursor.getString(cursor.getColumnIndex("PROVINCE_NAME"));
			break;
		}
		
		//游标不再使用需关闭
		cursor.close();
		
		cursor = database.rawQuery(cityNameQuery, new String[]{cityId});
		cursor.moveToFirst();
		
		while(!cursor.isAfterLast()) {
			cityName = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
			break;
		}
		
		//游标不再使用需关闭
		cursor.close();
		
		cursor = database.rawQuery(districtNameQuery, new String[]{districtId});
		cursor.moveToFirst();
		
		while(!cursor.isAfterLast()) {
			districtName = cursor.getString(cursor.getColumnIndex("DISTRICT_NAME"));
			break;
		}
		
		//游标不再使用需关闭
		cursor.close();
		
		//关闭链接
		close();
		
		// Missing parts simply drop out. With province name P, city name C and no district row,
		// the result is "PC".
		return new StringBuilder(String.valueOf(provinceName)).append(cityName).append(districtName).toString();
	}
		
	//获取指定省份下的城市集合
	public List getCities(String provinceId){
		//打开链接
		open();
		// Each row becomes a LocationItem whose code is CITY_ID and name is CITY_NAME. An unknown
		// provinceId yields an empty list.
		Cursor cursor = database.rawQuery(cityQuery, new String[]{provinceId});
		List cities = new ArrayList();
		//获取第一条记录
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			String name = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
			String id = cursor.getString(cursor.getColumnIndex("CITY_ID"));
			LocationItem item=new LocationItem();
			item.setCode(id);
			item.setName(name);
			cities.add(item);
			
			//下一条游标向后移动
			cursor.moveToNext();
		}
		
		//游标不再使用需关闭
		cursor.close();
		//关闭链接
		close();
		
		return cities;
	}	

	//关闭数据库
	public void close() {
		// The isOpen check means a call on an already closed handle only does nothing.
		if(database.isOpen()) {
			System.out.println("关闭数据库！");
			database.close();
		}
	}
	
	//获取指定城市下的地区集合
	public List getDistricts(String cityId) {
		//打开链接
		open();
		Cursor cursor = database.rawQuery(districtQuery, new String[]{cityId});
		List districts = new ArrayList();
		//获取第一条记录
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			String name = cursor.getString(cursor.getColumnIndex("DISTRICT_NAME"));
			String id = cursor.getString(cursor.getColumnIndex("DISTRICT_ID"));
			LocationItem item=new LocationItem();
			item.setCode(id);
			item.setName(name);
			districts.add(item);
			
			//下一条游标向后移动
			cursor.moveToNext();
		}
		
		//游标不再使用需关闭
		cursor.close();
		//关闭链接
		close();
		
		return districts;
	}
	
	//打开数据库
	public void open() {
		// The handle is reopened by path in read-only mode, so after the first query call every
		// later query runs on a read-only connection.
		if (!database.isOpen()) {
			System.out.println("打开数据库！");
			database = SQLiteDatabase.openDatabase(databaseFilePath, null, SQLiteDatabase.OPEN_READONLY);
		}
	}
	
	//获取所有省份集合
	public List getProvinces() {
		//打开链接
		open();
		// No selection arguments are passed, because the province query has no placeholder and
		// returns every province row.
		Cursor cursor = database.rawQuery(provinceQuery, null);
		List provinces = new ArrayList();
		//获取第一条记录
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			String name = cursor.getString(cursor.getColumnIndex("PROVINCE_NAME"));
			String id = cursor.getString(cursor.getColumnIndex("PROVINCE_ID"));
			LocationItem item=new LocationItem();
			item.setCode(id);
			item.setName(name);
			provinces.add(item);
			
			//下一条游标向后移动
			cursor.moveToNext();
		}
		
		//游标不再使用需关闭
		cursor.close();
		//关闭链接
		close();
		
		return provinces;
	}
}

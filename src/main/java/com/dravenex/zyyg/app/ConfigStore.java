/*
 * Stores app settings as a java.util.Properties file named config inside the app-private directory
 * returned by getDir("config"). A single shared instance is created on the first getInstance call
 * and keeps that call's context. Every write loads the whole file, changes the in-memory copy and
 * rewrites the whole file, so each write is a full read-modify-write.
 */
package com.dravenex.zyyg.app;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

@SuppressLint("NewApi")
public class ConfigStore {
	
	private static ConfigStore instance;
	
	//用于获取应用配置文件目录路径
	private Context context;
	
	//获取实例
	public static ConfigStore getInstance(Context context) {
		// Only the context from the first call is kept. Contexts passed to later calls are
		// ignored.
		if (instance == null) {
			instance = new ConfigStore();
			instance.context = context;
		}
		
		return instance;
	}
	
	//写入Properties文件
	private void saveProperties(Properties p) {
		// fos stays null if opening the file fails; the catch around close() in finally also
		// absorbs that case.
		FileOutputStream fos = null;
		File conf;
		try {
			File dataDir = context.getDir("config", Context.MODE_PRIVATE);
			
			//配置文件
			conf = new File(dataDir, "config");
			//写入配置文件
			fos = new FileOutputStream(conf);
			//输入参数到参数存储文件
			p.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e2) {
			}
		}
	}
	
	public String getProperty(String key) {
		// Returns null when the key is absent, including when the file does not exist yet.
		String res = null;
		//获取所有参数
		Properties p = loadProperties();
		if (p != null) {
			res = p.getProperty(key);
		}
		
		return res;
	}
	
	public Properties loadProperties() {
		// Any failure, such as a missing file on first run, is swallowed. The result is then an
		// empty Properties, never null.
		FileInputStream fis = null;
		Properties p = new Properties();
		try {
			File dataDir = context.getDir("config", Context.MODE_PRIVATE);
			fis = new FileInputStream(dataDir.getPath() + File.separator + "config");
			p.load(fis);
		} catch (Exception e) {
		} finally {
			try {
				//关闭文件流
				fis.close();
			} catch (Exception e2) {
			}
		}
		
		return p;
	}
	
	/**
	 * The value is merged into the stored set and rewritten, so other keys are preserved.
	 */
	public void setProperty(String key, String value) {
		//加载已存在参数
		Properties p = loadProperties();
		//添加新参数值
		p.setProperty(key, value);
		//保存参数
		saveProperties(p);
	}
	
	public void putProperties(Properties ps) {
		//加载已存在参数
		Properties p = loadProperties();
		//添加新参数值
		p.putAll(ps);
		//保存参数
		saveProperties(p);
	}
	
	/**
	 * Keys that are not present are simply skipped by remove. The file is rewritten even when
	 * nothing changed.
	 */
	public void removeProperties(String... keys) {
		//获取程序所有参数值
		Properties p = loadProperties();
		//删除参数值keys
		for(String k : keys)
			p.remove(k);
		//保存参数
		saveProperties(p);
	}

}

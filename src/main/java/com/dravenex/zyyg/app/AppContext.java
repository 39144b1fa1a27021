/*
 * Acts as the Android Application object, which activities reach by casting getApplication(). It
 * holds the in-memory login state, a shared image loader, and thin wrappers around ApiClient
 * calls. onCreate picks an image cache directory and configures the ImageLoader singleton before
 * any image is shown. Most data methods check connectivity first and return null, an empty string
 * or false when offline; otherwise they pass their arguments to ApiClient, usually along with this
 * context. Two methods keep hour-keyed serialized copies in private files through saveObject and
 * readObject, and login details persist as ConfigStore-backed properties.
 */
package com.dravenex.zyyg.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.api.ApiClient;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.AddressList;
import com.dravenex.zyyg.entity.AuctionRecordsList;
import com.dravenex.zyyg.entity.BidHistory;
import com.dravenex.zyyg.entity.BiddingThemeList;
import com.dravenex.zyyg.entity.CartList;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.entity.HotKey;
import com.dravenex.zyyg.entity.MailList;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.MyAccountList;
import com.dravenex.zyyg.entity.MyCollectList;
import com.dravenex.zyyg.entity.OnLineSelectData;
import com.dravenex.zyyg.entity.OnlineList;
import com.dravenex.zyyg.entity.OnlineProductDetial;
import com.dravenex.zyyg.entity.Order;
import com.dravenex.zyyg.entity.OrderDetail;
import com.dravenex.zyyg.entity.OrderList;
import com.dravenex.zyyg.entity.Personal;
import com.dravenex.zyyg.entity.PersonalTailorList;
import com.dravenex.zyyg.entity.PersonalUpdate;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.entity.PostMoney;
import com.dravenex.zyyg.entity.PrivateCustom;
import com.dravenex.zyyg.entity.ProductDetail;
import com.dravenex.zyyg.entity.ProductList;
import com.dravenex.zyyg.entity.ProductListEndPrice;
import com.dravenex.zyyg.entity.ProductListPrice;
import com.dravenex.zyyg.entity.ProductListTime;
import com.dravenex.zyyg.entity.ProductListWaitPrice;
import com.dravenex.zyyg.entity.PromiseMoneyList;
import com.dravenex.zyyg.entity.RegisterResult;
import com.dravenex.zyyg.entity.SelectData;
import com.dravenex.zyyg.entity.TotalCategory;
import com.dravenex.zyyg.entity.User;
import com.dravenex.zyyg.utils.CacheDirUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * 全局应用程序类：用于保存和调用全局应用配置及访问网络数据
 * 
 */
public class AppContext extends Application {
	/**
	 * Cache lifetime in milliseconds: 60 × 60000 = 3,600,000, which is one hour;
	 * isCacheDataFailure compares a file's age against it.
	 */
	private static final int CACHE_TIME = 60 * 60000;// 缓存失效时间
	/**
	 * Starts false in every new process; only saveLoginInfo sets it true, and both cleanLoginInfo
	 * and Logout reset it.
	 */
	private boolean login = false; // 登录状态
	/**
	 * Returned by getLoginUid and getkey and sent by updatePortrait; it is the empty string, not
	 * null, when nobody is logged in.
	 */
	private String loginkey = ""; // 登录用户标识
	/**
	 * Assigned the library singleton in onCreate, so getImageLoader returns null only before
	 * onCreate has run.
	 */
	private ImageLoader imageLoader;

	/**
	 * Chosen once in onCreate and passed to the disc cache; being static, it is shared by every
	 * reference to the class.
	 */
	private static File cacheIconDir = null;
	/**
	 * Computed when the class loads and ends with a slash; onCreate uses it as the image cache
	 * directory when external storage is mounted.
	 */
	public static final String SdCardPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/ZYYG/CACHE/";
	/**
	 * Relative suffix appended to the internal files directory when external storage is not
	 * mounted.
	 */
	public static final String IMAGE_PATH = "/ZYYG/CACHE/IMAGE";
	/**
	 * Absolute portrait folder under external storage, fixed when the class loads.
	 */
	public static final String FILE_SAVEPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/ZYYG/Portrait/";

	/**
	 * 初始化open-UIL.imageloader
	 * 
	 * @param context
	 * @param cacheIconDir
	 * @param imageLoader
	 */
	public static void initImageLoader(Context context, File cacheIconDir,
			ImageLoader imageLoader) {
		// The same drawable is used for the loading, empty-URI and failure states. Each image
		// waits 1000 ms before loading, is cached both in memory and on disc, and is decoded with
		// power-of-two subsampling at ARGB_8888. new Handler() binds to the looper of the calling
		// thread, which is the main thread when this runs from onCreate.
		DisplayImageOptions options;
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.appmain_subject_1) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.appmain_subject_1) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.appmain_subject_1) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(false) // default设置图片在加载前是否重置、复位
				.delayBeforeLoading(1000).cacheInMemory(true)
				// default设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)
				// default设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				// default 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				// default设置图片的解码类型//
				.displayer(new SimpleBitmapDisplayer())
				// default
				.handler(new Handler()) // default
				.build();
		// Up to three loader threads, below normal priority, take the newest request first (LIFO).
		// Disc files are named by the MD5 of the URI under cacheIconDir, and downloads use a 5,000
		// ms connect timeout and a 30,000 ms read timeout. The options built above become the
		// default for every display call that does not pass its own.
		ImageLoaderConfiguration config;
		config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800)
				// default = device screen dimensions 内存缓存文件的最大长宽
				.threadPoolSize(3)
				// default 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)
				// default
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				// default
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5
				// 加密
				.discCache(new UnlimitedDiscCache(cacheIconDir))
				.memoryCacheSizePercentage(13)
				// default
				.discCacheSize(50 * 1024 * 1024)
				// 缓存到文件的最大数
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // default
				.defaultDisplayImageOptions(options).writeDebugLogs().build();
		// The singleton must be initialised here before any display call uses it.
		imageLoader.init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Compares the storage state string; when it is not mounted, the cache falls back to
		// app-private internal storage, such as the files directory followed by /ZYYG/CACHE/IMAGE.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			cacheIconDir = new File(AppContext.SdCardPath);
		} else {
			cacheIconDir = new File(getApplicationContext().getFilesDir()
					.getPath() + AppContext.IMAGE_PATH);
		}
		// The directory must be chosen before this point, because initImageLoader hands it to the
		// disc cache.
		imageLoader = ImageLoader.getInstance();
		initImageLoader(this, cacheIconDir, imageLoader);

	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * 缓存用户信息
	 * 
	 * @param user
	 */
	public void saveLoginInfo(final User user) {
		// The in-memory state changes first, and the same key is also stored below under user.key.
		this.loginkey = user.getKey();
		this.login = true;

		// All fourteen user fields go into one Properties object, built by an anonymous subclass's
		// instance initializer, so ConfigStore receives them in a single putProperties call.
		// Properties is a Hashtable, so a null getter result makes setProperty throw
		// NullPointerException.
		setProperties(new Properties() {
			{
				setProperty("user.key", user.getKey());
				setProperty("user.Email", user.getEmail());
				setProperty("user.RealName", user.getRealName());
				setProperty("user.Nickname", user.getNickname());
				setProperty("user.gender", user.getGender());
				setProperty("user.Industry", user.getIndustry());
				setProperty("user.Income", user.getIncome());
				setProperty("user.Mobile", user.getMobile());
				setProperty("user.ProvideCode",user.getProvideCode());
				setProperty("user.CityCode",user.getCityCode());
				setProperty("user.AeraCode",user.getAeraCode());
				setProperty("user.DetailAddr",user.getDetailAddr());
				setProperty("user.Postcode",user.getPostcode());
				setProperty("user.HeadImg",user.getHeadImg());
			}
		});
	}

	/**
	 * 清除登录信息
	 */
	public void cleanLoginInfo() {
		// Mirrors saveLoginInfo: it resets the memory state, then removes the same fourteen keys
		// in one call. A key added to saveLoginInfo must also be added here, or it survives this
		// cleanup.
		this.loginkey = "";
		this.login = false;

		removeProperty("user.key", "user.Email", "user.RealName",
				"user.Nickname", "user.gender", "user.Industry",
				"user.Income", "user.Mobile","user.ProvideCode",
				"user.CityCode","user.AeraCode","user.DetailAddr",
				"user.Postcode","user.HeadImg");
	}

	/**
	 * 退出登录
	 */
	public void Logout() {
		// Unlike cleanLoginInfo, this resets only the in-memory state; the stored user.*
		// properties stay in place.
		this.login = false;
		this.loginkey= "";
	}

	/**
	 * 判断是否联网
	 * 
	 * @return
	 */
	public boolean isNetworkConnected() {
		// getActiveNetworkInfo returns null when there is no active network. A connecting network
		// counts as connected, so calls made during connection setup still reach ApiClient.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * 判断缓存数据是否可读
	 * 
	 * @param cachefile
	 * @return
	 */
	private boolean isReadDataCache(String cachefile) {
		// Readable here means the whole object deserializes, so this check reads the entire file;
		// a missing file or a failed read gives false.
		return readObject(cachefile) != null;
	}

	/**
	 * 判断缓存是否存在
	 * 
	 * @param cachefile
	 * @return
	 */
	private boolean isExistDataCache(String cachefile) {
		boolean exist = false;
		// getFileStreamPath resolves the name inside the app's private files directory, which is
		// where openFileOutput writes.
		File data = getFileStreamPath(cachefile);
		if (data.exists())
			exist = true;
		return exist;
	}

	/**
	 * 判断缓存是否失效
	 * 
	 * @param cachefile
	 * @return
	 */
	public boolean isCacheDataFailure(String cachefile) {
		boolean failure = false;
		// True when the file is missing or older than CACHE_TIME. For example, a file last
		// modified 61 minutes ago is 3,660,000 ms old, which exceeds 3,600,000, so it counts as
		// failed; at exactly 60 minutes it does not, because the test is strict.
		File data = getFileStreamPath(cachefile);
		if (data.exists()
				&& (System.currentTimeMillis() - data.lastModified()) > CACHE_TIME)
			failure = true;
		else if (!data.exists())
			failure = true;
		return failure;
	}

	/**
	 * 判断用户是否已登录
	 * 
	 * @return
	 */
	public boolean isLogin() {
		return login;
	}

	/**
	 * 获取用户id
	 * 
	 * @return
	 */
	public String getLoginUid() {
		// Returns the same field as getkey; it is empty until saveLoginInfo runs.
		return loginkey;
	}

	public String getkey() {
		return this.loginkey;
	}

	/**
	 * 用户登录验证
	 * 
	 * @param username
	 * @param pwd
	 * @return
	 * @throws JSONException
	 * @throws BadPaddingException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws UnsupportedEncodingException
	 */
	public User getUser(String username, String pwd)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		// Offline, this returns null without contacting the server; otherwise the ApiClient result
		// and any of the declared exceptions pass straight through.
		if (isNetworkConnected()){
			return ApiClient.login(this, username, pwd);
		}	
		return null;
	}

	/**
	 * 注册用户,获取验证码
	 * 
	 * @param name
	 * @return
	 * @throws JSONException 
	 */
	public RegisterResult regSendSMS(String name) throws JSONException {
		if (isNetworkConnected())
			return ApiClient.sendRegSms(name, this);
		return null;
	}

	/**
	 * 注册用户
	 * 
	 * @param name
	 * @param pwd
	 * @param captcha
	 * @return
	 */

	public RegisterResult register(String name, String pwd, String captcha) {
		// Unlike its neighbours, this catches and prints every exception from ApiClient.register,
		// so the caller sees null both offline and on any failure.
		if (isNetworkConnected()) {
			try {
				return ApiClient.register(this, name, pwd, captcha);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 获取支付信息
	 * 
	 * @return
	 * @throws InvalidKeyException
	 * @throws JSONException 
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchPaddingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 */
	public PayInfo getPayMessage() throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException,
			IllegalBlockSizeException, BadPaddingException,
			NoSuchPaddingException, JSONException {
		// Fetches through ApiClient.getUserInfo and returns null when offline.
		if (isNetworkConnected())
			return  ApiClient.getUserInfo(this);
		return null;
	}

	/**
	 * 用户修改密码
	 * 
	 * @param oldPwd
	 * @param newPwd
	 * @return
	 * @throws InvalidKeyException
	 * @throws JSONException 
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchPaddingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 */

	public Face updatePassWord(String oldPwd, String newPwd)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, NoSuchPaddingException, JSONException {
		// Sends the in-memory key from getLoginUid, so it depends on saveLoginInfo having run in
		// this process; without it, an empty string is sent.
		if (isNetworkConnected())
			return ApiClient.changePassword(this, getLoginUid(), oldPwd,
					newPwd);
		return null;
	}

	/**
	 * 验证码找回密码
	 * 
	 * @param userName
	 * @param password
	 * @param checkCode
	 * @return
	 * @throws InvalidKeyException
	 * @throws JSONException 
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchPaddingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchAlgorithmException
	 */
	public Face updatePass(String userName, String password, String checkCode)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.retakePassword(this, userName, password, checkCode);
		}
		return null;
	}

	public Face forgetPass(String userName) throws JSONException {
		if (isNetworkConnected()) {
			// Null offline; otherwise the Face returned by ApiClient.sendPasswordEmail for this
			// user name.
			return ApiClient.sendPasswordEmail(this, userName);
		}
		return null;
	}

	/**
	 * 返回邮箱验证码
	 * 
	 * @param names
	 * @return
	 * @throws JSONException 
	 */
	public RegisterResult sendEmailPass(String names) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.requestPasswordEmail(names, this);
		}
		return null;
	}

	public Face updatePortrait(File image, Bitmap bitmap) throws JSONException {
		// Has no connectivity check, unlike the other network methods, and sends the current
		// in-memory key.
		return ApiClient.uploadHeader(this, this.loginkey, image, bitmap);
	}

	public void clearAppCache(final File sdCardDir, final File cacheDir,
			final File fileDir) {
		// Each folder gets its own timestamp, taken as its sweep starts, so any entry last
		// modified before that moment is deleted.
		clearCacheFolder(sdCardDir, System.currentTimeMillis());
		clearCacheFolder(cacheDir, System.currentTimeMillis());
		clearCacheFolder(fileDir, System.currentTimeMillis());
		// FROYO is API level 8; CacheDirUtils.getExternalCacheDir is consulted only at or above
		// that level.
		if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
			clearCacheFolder(CacheDirUtils.getExternalCacheDir(this), System.currentTimeMillis());
		}
	}

	public static void clearAppCache(Activity activity, File sdCardDir,
			File cacheDir, File fileDir) {
		// The cast works only when the manifest names AppContext as the application class;
		// otherwise it throws ClassCastException. The handler and thread are built from that
		// instance, the thread is started, and this method returns without waiting.
		AppContext appContext = (AppContext) activity.getApplication();
		ClearCacheHandler handler = new ClearCacheHandler(appContext);
		ClearCacheThread thread = new ClearCacheThread(appContext,
				sdCardDir, cacheDir, fileDir, handler);
		thread.start();
	}

	/**
	 * Compares SDK_INT only; for example, on API 8 with FROYO (8) the result is true, and on API 7
	 * it is false.
	 */
	@SuppressLint("NewApi")
	public static boolean isMethodsCompat(int versionCode) {
		// Returns true when the running API level is at or above versionCode.
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		return currentVersion >= versionCode;
	}

	/**
	 * Returns how many files and folders were deleted beneath dir. A null or non-directory dir
	 * returns 0. If a listing is null, the loop throws inside the try, and the count gathered so
	 * far is returned.
	 */
	private int clearCacheFolder(File dir, long curTime) {
		int deletedFiles = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				for (File child : dir.listFiles()) {
					if (child.isDirectory()) {
						// Recursion empties a subfolder first; then the same timestamp test below
						// tries to delete the subfolder itself, and File.delete fails while it
						// still holds a kept entry.
						deletedFiles += clearCacheFolder(child, curTime);
					}
					// curTime is fixed for the whole sweep, so an entry modified at or after that
					// instant is kept.
					if (child.lastModified() < curTime) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	/**
	 * 保存对象
	 * 
	 * @param ser
	 * @param file
	 */
	public boolean saveObject(Serializable ser, String file) {
		// Stays true unless some step throws, in which case the caller gets false.
		boolean flag = true;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any existing file of that name, so saving under an existing
			// key overwrites the older copy.
			fos = openFileOutput(file, MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		} finally {
			// If openFileOutput threw, oos and fos are still null and close throws
			// NullPointerException, which the empty catches absorb. Closing the object stream also
			// closes fos, so the second close does nothing on the normal path.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return flag;
	}

	/**
	 * 读取对象
	 * 
	 * @param file
	 * @return
	 */
	
	public Serializable readObject(String file) {
		// Checking existence first lets a missing key return null without opening a stream.
		if (!isExistDataCache(file)){
			Log.v("XXXXX", "---8--->访问的文件在缓存中不存在");
			return null;
		}
		Log.v("XXXXX", "---8--->访问的文件在缓存中存在读取数据并返回序列化对象file"+file);
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = openFileInput(file);
			ois = new ObjectInputStream(fis);
			// The finally block still runs after this return and closes both streams.
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				File data = getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}

			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * 获取系统属性
	 * 
	 * @param key
	 * @return
	 */
	public String getProperty(String key) {
		// Every property method here goes through ConfigStore.getInstance(this), which defines
		// where the values are stored.
		return ConfigStore.getInstance(this).getProperty(key);
	}

	/**
	 * 设置系统属性
	 * 
	 * @param key
	 * @param value
	 */
	public void setProperty(String key, String value) {
		ConfigStore.getInstance(this).setProperty(key, value);
	}

	/**
	 * 获取Preference
	 * 
	 * @return
	 */
	public Properties getProperties() {
		return ConfigStore.getInstance(AppContext.this).loadProperties();
	}

	/**
	 * 设置Preference
	 * 
	 * @param ps
	 */
	public void setProperties(Properties ps) {
		ConfigStore.getInstance(AppContext.this).putProperties(ps);
	}

	/**
	 * 清除保存的缓存
	 * 
	 * @param key
	 */
	public void removeProperty(String... key) {
		// Varargs lets cleanLoginInfo remove all user keys in one call; a call with no arguments
		// passes an empty array.
		ConfigStore.getInstance(this).removeProperties(key);
	}

	public boolean containsProperty(String key) {
		// Loads the whole property set just to test a single key.
		Properties props = getProperties();
		return props.containsKey(key);
	}

	public TotalCategory getTotalCategory() throws JSONException {
		// Calendar.getInstance uses the device's default time zone, so the hourly key follows
		// local time.
		Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
		int month = c.get(Calendar.MONTH);
		int date = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// The key changes every clock hour, so a saved copy is reused only within the same hour.
		// Calendar.MONTH is zero-based, so 14:xx on 5 March 2025 gives "myTotalCategory2025_2_5_14".
		String key = "myTotalCategory" + c.get(Calendar.YEAR) + "_" + month + "_" + date + "_" + hour;
		TotalCategory t = null;
		// Offline, or when a readable copy exists for this hour, the saved object is used. Offline
		// with no copy yields an empty TotalCategory instead of null. Online with no copy, the
		// server is asked.
		if (!isNetworkConnected() || isReadDataCache(key)) {
			t = (TotalCategory) readObject(key);
			if(t==null){
				t=new TotalCategory();
			}
		} else {
			// A null server result is not saved and is returned as null.
			t = ApiClient.getTotalCategory(this);
			if (t != null) {
				// The object records its own cache key before it is serialized.
				t.setKey(key);
				saveObject(t, key);
			}
		}
		return t;
	}

	public ProductList getProductList(int key) throws JSONException {
		Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
		int month = c.get(Calendar.MONTH);
		int date = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// This uses the same hourly key as getTotalCategory. For example, 09:xx on 1 January 2025 gives
		// "myHomeData2025_0_1_9".
		String indexKey = "myHomeData" + c.get(Calendar.YEAR) + "_" + month + "_" + date + "_" + hour;
		ProductList t = null;
		// && binds tighter than ||, so this reads as offline OR (cached AND key != 1). Offline
		// always uses the cache path, even with key 1. Online, key 1 forces a fresh fetch that
		// overwrites this hour's file, and any other key uses a readable copy when one exists.
		if (!isNetworkConnected() || isReadDataCache(indexKey) && key != 1) {
			t = (ProductList) readObject(indexKey);
			if(t==null){
				t=new ProductList();
			}
		} else {
			// A successful fetch replaces the saved copy for the current hour.
			t = ApiClient.getIndexProducts(this);
			if (t != null) {
				t.setKey(indexKey);
				saveObject(t, indexKey);
			}
		}
		return t;
	}

	public ProductListPrice getProductListPrice(String categary,
			String num, String page, String shotPrice, String shotDate,
			String shotQuantity, String price, String size, String squareFoot,
			String creationStyle, String authorCode, String country, String height,
			String versionNumber, String species, String keyword)
			throws UnsupportedEncodingException, JSONException {
		// The sixteen filter strings pass through unchanged, with this context inserted as the
		// fourth argument of searchPriceList.
		if (isNetworkConnected()) {
			return ApiClient.searchPriceList(categary, num, page, this,
					shotPrice, shotDate, shotQuantity, price, size, squareFoot, creationStyle,
					authorCode, country, height, versionNumber, species, keyword);
		}
		return null;
	}
	
	/**
	 * Returns a raw List of whatever ApiClient.getCategoryList produces; null offline.
	 */
	public List getArts(String type) throws JSONException {
		if (isNetworkConnected())
		{
			return ApiClient.getCategoryList(type, this);
		}
		return null;
	}
	public HotKey getHotKey() throws IOException, JSONException {
		if (isNetworkConnected())
			return ApiClient.getSearchKeys(this);
		return null;
	}
	public CartList getCartList() throws JSONException {
		if (isNetworkConnected())
			return ApiClient.getCart(this);
		return null;
	}

	public MailList getMailList(String num,String isReaded) throws JSONException {
		if (isNetworkConnected())
			return ApiClient.getMessageList(num,isReaded,this);
		return null;
	}

	public MyAccountList getAccountList(String key, String page,
			String num,String dr) throws JSONException {
		if (isNetworkConnected())
			return ApiClient.getAccountList(this, key, page, num,dr);
		return null;
	}

	public RegisterResult updateMail(String letterCode, String isReaded, String nstatus)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.saveMessage(letterCode, isReaded, nstatus, this);
		}
		return null;
	}

	public MyCollectList getCollectList(String key, String page)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getFavoriteList(key, page, this);
		}
		return null;
	}

	public Face checkCart(String gids) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.checkCart(this, gids);
		}
		return null;
	}

	public OrderList getOrderList(String key,String num,String page,String status,String type) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getOrderList(this,key,num,page,status,type);
		}
		return null;
	}

	/**
	 * Offline returns an empty string rather than null, so callers should treat "" as a request
	 * that was not sent; deleteCart and addAddress follow the same rule.
	 */
	public String deleteAddress(String addressId) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.deleteAddress(addressId,this);
		}
		return "";
	}

	public String deleteCart(String productId) throws JSONException{
		if (isNetworkConnected()) {
			return ApiClient.deleteCartItem(productId,this);
		}
		return "";
	}

	public List getCountryList(String type) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getCountryList(type,this);
		}
		return null;
	}

	public String addAddress(AddressItem a)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.saveAddress(a,this);
		}
		return "";
	}

	public String updateSave(PersonalUpdate ps)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			// The server reply is logged at error level before it is returned. Offline returns
			// null, unlike addAddress, which returns an empty string.
			String back=ApiClient.updateUserInfo(ps,this);
			Log.e("updatesave","updatesave="+back);
			return back;
		}
		return null;
	}

	public ProductListEndPrice getProductListEndPrice(String type,
			String value, String num, String page) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getEndPriceList(type, value, num, page, this);
		}
		return null;
	}

	public ProductListWaitPrice getProductListWaitPrice(String type,
			String value, String num, String page) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getWaitPriceList(type, value, num, page, this);
		}
		return null;
	}

	public ProductListTime getProductListTime(String type,
			String value, String num, String page) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getTimeList(type, value, num, page, this);
		}
		return null;
	}

	public PromiseMoneyList promiseMoney(String page) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getDepositList(this,page);
		}
		return null;
	}

	public AuctionRecordsList auctionRecords(String page,String auctionStatus)
			throws IOException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getMyBiddingList(this,page,auctionStatus);
		}
		return null;
	}

	public OrderDetail getOrderDetail(String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getOrderDetail(key,this);
		}
		return null;
	}

	/**
	 * This call does not pass the context to ApiClient, unlike most wrappers here; null offline.
	 */
	public String addCart(String key, String productId)
			throws UnsupportedEncodingException, NoSuchAlgorithmException,
			JSONException {
		if (isNetworkConnected()) {
			return ApiClient.addToCart(key,productId);
		}
		return null;
	}

	/**
	 * Offline yields false, so a false result does not by itself mean the server refused the
	 * change.
	 */
	public boolean collect(String key, String productId,String auctionCode,
			String saleChannel, String flag) throws IOException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.setFavorite(key,productId,auctionCode,saleChannel,flag);
		}
		return false;
	}

	public AddressList getOrderBasicInfoList()
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getAddressList(this);
		}
		return null;
	}

	public RegisterResult orderSubmit(Order order)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.addOrder(order);
		}
		return null;
	}

	/**
	 * Offline gives false, the same value the confirmation call may return, so false alone does
	 * not tell the two cases apart.
	 */
	public boolean receiveOrder(String key, String orderCode)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.confirmOrder(key,orderCode);
		}
		return false;
	}

	public ProductDetail getProductDetail(String key, String productId)
			throws IOException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getProductDetail(key,productId,this);
		}
		return null;
	}

	public String userBid(String key, String auctionCode, String goodsCode, String bidMoney)
			throws UnsupportedEncodingException, NoSuchAlgorithmException,
			JSONException {
		if (isNetworkConnected()) {
			return ApiClient.submitBid(this,key,auctionCode,goodsCode,bidMoney);
		}
		return null;
	}

	/**
	 * One of three category-based selection fetches, along with the main and online variants
	 * below; each returns null offline.
	 */
	public SelectData getSelectData(String categoryCode) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.searchItems(categoryCode,this);
		}
		return null;
	}

	public MainSelectData getMainSelectData(String categoryCode) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.searchMainItems(categoryCode,this);
		}
		return null;
	}

	public OnLineSelectData getOnLineSelectData(String categoryCode) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.searchOnlineItems(categoryCode,this);
		}
		return null;
	}	
	
	
	/**
	 * Takes no category, unlike getSelectData, and fetches the author selection list.
	 */
	public SelectData getSelectItemData() throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getAuthorSelect(this);
		}
		return null;
	}
	public MainSelectData getMainSelectItemData() throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getAuthorMainSelect(this);
		}
		return null;
	}

	public BiddingThemeList getBiddingTheme() throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getBiddingThemes(this);
		}
		return null;
	}

	public OnlineProductDetial getOnlineProductDetial(String key, String productId, String auctionCode) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getOnlineProductDetail(key,productId,auctionCode,this);
		}
		return null;
	}

	public PersonalTailorList getPersonalTailor(int page, String authorCode)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getPrivateSales(this,page,authorCode);
		}
		return null;
	}

	/**
	 * Catches IOException and JSONException itself, so it declares neither; being offline or any
	 * such failure yields false.
	 */
	public boolean proxyBidding(String key, String auctionCode, String goodsCode,
			String money, String type) {
		if (isNetworkConnected()) {
			try {
				return ApiClient.entrustPrice(this,key,auctionCode,goodsCode,money,type);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public PrivateCustom getPrivateCustom() throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getPrivateCustom(this);
		}
		return null;
	}

	public OnlineList getOnlineList(String categary, String num,
			String page, String shotPrice, String shotDate, String shotQuantity,
			String price, String size, String squareFoot, String creationStyle,
			String authorCode, String country, String height, String versionNumber,
			String species, String auctionCode, String biddingStatus)
			throws JSONException {

		if (isNetworkConnected()) {
			// The second argument sent is always the literal "5"; num is not passed on.
			return ApiClient.searchOnlineGoods(this,categary,"5",page,shotPrice,shotDate,shotQuantity,price,size,squareFoot,creationStyle,authorCode,country,height,versionNumber,species,auctionCode,biddingStatus);
		}
		return null;
	}

	/**
	 * page and num are ints here and are passed through as given.
	 */
	public OnlineList getBiddingThemeRoom(String auctionCode, int page,int num)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getBidTypeGoods(this,auctionCode,page,num);
		}
		return null;
	}

	public BidHistory getBidHistory(String memberCode, String goodsCode,String auctionCode)
			throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.getBidHistory(this,memberCode,goodsCode,auctionCode);
		}
		return null;
	}

	/**
	 * Returns the nested Order.BidOrder type produced by ApiClient.updateOrder; null offline.
	 */
	public Order.BidOrder bidOrderUpdate(Order order)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.updateOrder(order,this);
		}
		return null;
	}

	/**
	 * Offline returns false without calling the server.
	 */
	public boolean removeOrder(String key, String orderId) throws JSONException {
		if (isNetworkConnected()) {
			return ApiClient.deleteOrder(key,orderId);
		}
		return false;
	}

	/**
	 * All four strings pass to ApiClient.bidSecurityDeposit after the context; null offline.
	 */
	public PostMoney posBZJ(String key, String paymentType, String auctionCode, String goodsCode)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		if (isNetworkConnected()) {
			return ApiClient.bidSecurityDeposit(this,key,paymentType,auctionCode,goodsCode);
		}
		return null;
	}

	/**
	 * Declares the encoding and crypto exceptions but not JSONException, unlike most neighbours.
	 * All eleven fields are passed through, with the context last.
	 */
	public Personal saveUserInfo(String realname, String nickname, String sex,
			String industry, String income, String provincecode, String citycode, String areacode,
			String address, String postcode, String key)			
					throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException
	{
			if (isNetworkConnected()) {
				return ApiClient.saveUserInfo(realname,nickname,sex,industry,income,provincecode,citycode,areacode,address,postcode,key, this);
			}
			return null;
		}
	}

/*
 * Installs itself as the process-wide handler for uncaught exceptions. init records a context and
 * the previous default handler. After that, each crash with a non-null throwable starts a thread
 * that shows a Toast, waits three seconds and kills the process. saveCrashInfo can combine the
 * device details from collectDeviceInfo with the stack trace and write them to a timestamped log
 * in the external-storage crash folder. The single instance is created eagerly and shared through
 * getInstance. init must run before any crash, because the Toast thread reads the context it
 * stores.
 */
package com.evvonix.ooshopclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 捕获程序崩溃异常
 */
public class CrashHandler implements UncaughtExceptionHandler {
	
	public static final String TAG = "CrashHandler"; 
	
	//系统默认的UncaughtException处理类
	private UncaughtExceptionHandler defaultHandler;
	//CrashHandler实例 
	private static CrashHandler INSTANCE = new CrashHandler();
	//上下文对象
	Context context;  
	//用来存储设备信息和异常信息
	private Map<String, String> deviceInfo = new HashMap<String, String>();  
	//用于格式化日期，作为崩溃日志文件名的一部分
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	//崩溃日志目录
	public static final String CRASH_DIR = Environment.getExternalStorageDirectory().getPath() + "/crash/";
	
	/** 保证只有一个CrashHandler实例 */ 
	private CrashHandler(){
		
	}
	
	/** 获取CrashHandler实例 ,单例模式 */ 
	public static CrashHandler getInstance() {
		return INSTANCE;	 
	} 

	/**
	 * 初始化，设为默认的异常处理器
	 */
	public void init(Context context){
		// Stored in the package-visible field that CrashToastThread reads to build its Toast.
		this.context = context;
		// Captured before it is replaced, so an exception this class does not handle can still be
		// passed on.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  
		Thread.setDefaultUncaughtExceptionHandler(this); 
	} 

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override  
	public void uncaughtException(Thread thread, Throwable ex) {
		// The else branch runs when the exception was handled or when there was no previous
		// handler; only a null throwable with a previous handler is passed on.
		if (!handleException(ex) && defaultHandler != null) { 
			//如果用户没有处理则让系统默认的异常处理器来处理  
			defaultHandler.uncaughtException(thread, ex);
		} else { 
			try {
				// The pause gives the Toast thread time to show its message before the process is
				// killed.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			//退出程序
			android.os.Process.killProcess(android.os.Process.myPid()); 
			System.exit(1); 
		} 

	}
	
	/**
	 * 自定义错误处理，弹出异常提示
	 * @return true:如果处理了该异常信息;否则返回false.
	 */ 
	private boolean handleException(Throwable ex) {
		// A null throwable counts as unhandled; any other starts the Toast thread and counts as
		// handled.
		if (ex == null) {
			return false; 
		} 
		//使用Toast来显示异常信息
		new CrashToastThread(this).start();
		return true; 
	}

	/**
	 * 保存设备信息和异常信息到文件
	 */
	private String saveCrashInfo(Throwable ex) {  
		  
	        StringBuffer sb = new StringBuffer();  
	  
	        // Device lines come first as key=value pairs in HashMap order, and there are none
	        // unless collectDeviceInfo ran before.
	        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {  
	            String key = entry.getKey();  
	            String value = entry.getValue();  
	            sb.append(key + "=" + value + "\n");  
	        }  
  
	        StringWriter writer = new StringWriter();  
	        PrintWriter printWriter = new PrintWriter(writer);  
	        ex.printStackTrace(printWriter);  
	        Throwable cause = ex.getCause();  
	        // Walks the cause chain and prints each nested cause after the top-level trace.
	        while (cause != null) {  
	            cause.printStackTrace(printWriter); 
	            cause = cause.getCause(); 
	        } 
	        printWriter.close(); 
	        String result = writer.toString(); 
	        sb.append(result);  
	        try {  
	            long timestamp = System.currentTimeMillis();  
	            String time = dateFormat.format(new Date());  
	  
	            // The name joins the formatted local time (yyyy-MM-dd-HH-mm-ss) with the
	            // millisecond clock, so two crashes in the same second get different files.
	            String fileName = "crash-" + time + "-" + timestamp + ".log";  
	            // Without mounted external storage nothing is written, but the text is still
	            // returned.
	            if (Environment.getExternalStorageState().equals(  
	                    Environment.MEDIA_MOUNTED)) {  
	  
	                File dir = new File(CRASH_DIR);  
	                if (!dir.exists()) {  
	                    dir.mkdirs();  
	                }  

	                FileOutputStream fos = new FileOutputStream(CRASH_DIR + fileName); 
	                //写到文件
	                fos.write(sb.toString().getBytes());  
	                fos.close();  
	  
	            }  
	  
	            return sb.toString();  
	  
	        } catch (Exception e) {  

	        }  
	  
	        // Reached only when formatting or writing threw, so in that case the caller gets null.
	        return null;  
	  
	    }  

	    /** 
	     * 收集设备信息 
	     */  
	    public void collectDeviceInfo(Context ctx) {  
	        try {  
	            PackageManager pm = ctx.getPackageManager();  
	            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),  
	                    PackageManager.GET_ACTIVITIES);  
	            if (pi != null) {  
	                // A missing version name is stored as the text "null".
	                String versionName = pi.versionName == null ? "null"  
	                        : pi.versionName;  
	                String versionCode = pi.versionCode + "";  

	                deviceInfo.put("versionName", versionName);  
	                deviceInfo.put("versionCode", versionCode);  
	            }  
	        } catch (PackageManager.NameNotFoundException e) {  

	        }  
	  
	        // Reads every declared field of Build through reflection; get(null) reads the static
	        // fields, and any field that throws, including one whose value is null, is skipped by
	        // the empty catch.
	        Field[] fields = Build.class.getDeclaredFields();  
	        for (Field field : fields) {  
	            try {  

	                field.setAccessible(true);  
	                deviceInfo.put(field.getName(), field.get(null).toString());  

	            } catch (Exception e) {  
	            }  
	        }  
	  
	    } 
}

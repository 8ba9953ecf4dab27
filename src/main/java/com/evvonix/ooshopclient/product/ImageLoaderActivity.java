/*
 * Lets the user pick images from a grid grouped by folder. loadData first checks that external
 * storage is mounted, then shows a progress dialog and runs ImageScanTask on a new thread.
 * showImages lists the files in imageDir that pass ImageFileFilter and binds them to an
 * ImageFolderAdapter, passing the adapterType read from the launching intent. Tapping the bottom
 * bar goes to PopupShowClickListener. showFolderPopup builds an ImageDirPopupWindow over folders,
 * while dimBackground and restoreBackground change the window's alpha.
 */
package com.evvonix.ooshopclient.product;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.activity.base.BaseActivity;
import com.evvonix.ooshopclient.product.publish.ImageDirPopupWindow;
import com.evvonix.ooshopclient.product.publish.ImageFolder;
import com.evvonix.ooshopclient.product.publish.ImageFolderAdapter;
import com.evvonix.ooshopclient.utils.ProgressDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageLoaderActivity extends BaseActivity
{

	GridView imageGrid;
	RelativeLayout bottomBar;
	TextView dirName;
	TextView dirCount;

	File imageDir;
	int imageCount;
	List<String> imageNames;
	ArrayList<ImageFolder> folders = new ArrayList<ImageFolder>();
	ImageFolderAdapter imageAdapter;
	ImageDirPopupWindow folderPopup;
	int adapterType;

	/**
	 * Equals 17 * 16 = 272.
	 */
	private static final int IMAGE_SIZE = 17 << 4;
	
	/**
	 * Built at field initialization and bound to this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ImageLoadHandler(this);

	/**
	 * <br>Description : 图片全屏变暗
	 */
	final void dimBackground()
	{
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// An alpha of 0.3 dims the whole window; restoreBackground puts it back to fully opaque at
		// 1.0.
		params.alpha = 0.3f;
		this.getWindow().setAttributes(params);
	}

	@Override
	public void initParams()
	{
		setContentView(R.layout.activity_imageloader);
	}

	@Override
	public void loadData()
	{
		// 若本地有较多图片资源,会很耗时,需要显示进度
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Toast.makeText(this, "当前存储卡不可用!", Toast.LENGTH_SHORT).show();
			// Returning here skips both the progress dialog and the scan, so the grid stays empty.
			return;
		}
		
		ProgressDialogUtils.showProgressDialog(this, null);
		// The storage scan runs off the main thread so a large image library doesn't block the UI.
		new Thread(new ImageScanTask(this)).start();
	}

	@Override
	public void setListeners()
	{
		bottomBar = (RelativeLayout) findViewById(R.id.id_bottom_ly);
		imageGrid = (GridView) findViewById(R.id.id_gridView);
		dirCount = (TextView) findViewById(R.id.id_dir_count);
		dirName = (TextView) findViewById(R.id.id_dir_name);
		
		leftLayout.setVisibility(View.VISIBLE);
		leftSubText.setText("图片选择");
		rightLayout.setVisibility(View.VISIBLE);
		rightText1.setText("完成");
		rightText2.setVisibility(View.GONE);
		rightLayout.setOnClickListener(new FinishClickListener(this));
		
		final String ADAPTERTYPE = "foradapter";
		// adapterType stays 0 when there is no intent, no "bundle" extra, or no "foradapter" key
		// in it.
		if (this.getIntent() != null && this.getIntent().getBundleExtra("bundle") != null)
		{
			adapterType = this.getIntent().getBundleExtra("bundle").getInt(ADAPTERTYPE, 0);
		}
	}

	@Override
	public void initTitle()
	{
		bottomBar.setOnClickListener(new PopupShowClickListener(this));
	}
	
	protected void showFolderPopup()
	{
		// Each call builds a new popup from the current folders list and attaches its dismiss and
		// folder-select listeners.
		folderPopup = new ImageDirPopupWindow(this, folders);
		// 添加关闭屏蔽
		folderPopup.setOnDismissListener(new PopupDismissListener(this));
		// 设置选择文件夹的回调
		folderPopup.setOnDirSelectedListener(new FolderSelectListener(this));
	}
	
	protected void restoreBackground()
	{
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.alpha = 1.0f;
		this.getWindow().setAttributes(params);
	}
	
	protected void showImages()
	{
		// A null imageDir means no folder is chosen yet; only a toast is shown and the grid is
		// left unchanged.
		if (imageDir == null)
		{
			Toast.makeText(this, "未扫描到任何图片!", Toast.LENGTH_SHORT).show();
			return;
		}

		// 绑定数据
		imageNames = Arrays.asList(imageDir.list(new ImageFileFilter()));
		// The adapter gets the folder's absolute path together with the bare file names, so it can
		// build full paths from them.
		imageAdapter = new ImageFolderAdapter(this, imageNames, imageDir.getAbsolutePath(),adapterType);
		imageGrid.setAdapter(imageAdapter);
		// The count shown is imageCount, not the size of imageNames, which holds the image
		// entries in the folder.
		dirCount.setText(new StringBuilder().append(imageCount).toString());
		dirName.setText(imageDir.getName());
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// No ids are handled here; clicks are passed only to BaseActivity.
		switch (v.getId())
		{
		}
	}
}

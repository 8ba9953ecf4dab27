/*
 * Toggles one image in group two of SelectedImages when its button is clicked. Picking the image
 * records its path and an oomall_tmp folder beside the original, and asks
 * ImageLoader.saveScaledImage to write a file of the same name there at 1080 by 677. Clicking it
 * again removes both entries, deletes that file if present and clears the check mark.
 */
package com.evvonix.ooshopclient.product.publish;

import android.view.View;

import com.evvonix.ooshopclient.R;
import com.evvonix.ooshopclient.utils.ToastUtils;

import java.io.File;

/**
 * 图片选择按钮的点击事件(第二组已选图片)
 */
class ImageSelectTwoListener implements View.OnClickListener {
    private final String imagePath;
    private final ImageFolderAdapter.PhotoHolder holder;
    final ImageFolderAdapter owner;

    ImageSelectTwoListener(ImageFolderAdapter owner, String imagePath, ImageFolderAdapter.PhotoHolder holder) {
        this.owner = owner;
        this.imagePath = imagePath;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        File originFile = new File(imagePath);
        String tmpDir;
        // A path with no parent directory yields a relative oomall_tmp folder under the working
        // directory.
        if (originFile.getParent() != null) {
            tmpDir = originFile.getParent() + File.separator + "oomall_tmp" + File.separator;
        } else {
            tmpDir = "oomall_tmp" + File.separator;
        }
        File dirFile = new File(tmpDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File needDelFile = new File(tmpDir, originFile.getName());   //  需要被删除的临时文件

        if (SelectedImages.selectedPaths2.contains(imagePath)) {
            SelectedImages.selectedPaths2.remove(imagePath);
            SelectedImages.tmpDirs2.remove(tmpDir);
            if (needDelFile.isFile()) {
                needDelFile.delete();
            }
            holder.imageView.setImageResource(0);
        } else if (SelectedImages.selectedPaths2.size() > 8) {  // 最多选择9张
            ToastUtils.showToast("最多只能选择上传9张图片", owner.context);
        } else {
            SelectedImages.selectedPaths2.add(imagePath);
            ImageLoader.getInstance(3, ImageLoader.Type.LIFO).saveScaledImage(1080, 677, needDelFile, imagePath);
            SelectedImages.tmpDirs2.add(tmpDir);
            holder.imageView.setImageResource(R.drawable.xuanzhongfuhao);
        }
    }
}

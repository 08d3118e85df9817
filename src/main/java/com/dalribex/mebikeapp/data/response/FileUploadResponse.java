/*
 * Tracks one image upload: the local path and file, the path of an optional compressed copy, the
 * target URL, a numeric status, and the RxJava Disposable of the running upload task.
 */
package com.dalribex.mebikeapp.data.response;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;

/**
 * 上传格式
 */
public class FileUploadResponse implements Serializable {


    public FileUploadResponse() {}

    /**
     * Here compressPath and disposable stay null. The no-argument constructor leaves every field
     * null except status, which starts at 0.
     */
    public FileUploadResponse(String filePath, File file, String uploadUrl, int status) {
        this.filePath = filePath;
        this.file = file;
        this.uploadUrl = uploadUrl;
        this.status = status;
    }

    //本地图片路径
    private String filePath;

    //压缩后图片路径
    private String compressPath;

    //本地文件
    private File file;

    //上传路径
    private String uploadUrl;

    //上传状态
    private int status = 0;


    //上传任务
    private Disposable disposable;

    public String getCompressPath() {
        return compressPath;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Holding the task's Disposable lets the owner of this record stop the upload by disposing it;
     * this class never calls dispose itself.
     */
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

}

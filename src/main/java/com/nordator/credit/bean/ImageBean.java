package com.nordator.credit.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * An uploaded file (id, filePath relative to DOMAIN_IMG, refId of its owner) or a picked local
 * image (imgUri, not serialized).
 */
public class ImageBean implements Serializable {

    public String id;
    public String filePath;
    private String refId;
    private transient Uri imgUri;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getRefId() { return refId; }
    public void setRefId(String refId) { this.refId = refId; }
    public Uri getImgUri() { return imgUri; }
    public void setImgUri(Uri imgUri) { this.imgUri = imgUri; }
}

/*
 * Stand-in for Upload Service 4.x's upload progress (net.gotev:uploadservice, not served here in
 * 4.x).
 */
package net.gotev.uploadservice.data;

/**
 * Unlike the library class, it has no start time, retry count or files.
 */
public final class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }
}

/*
 * Stand-in for Upload Service 4.x's upload error (net.gotev:uploadservice, not served here in 4.x):
 * what an upload's observers get when the server answers with an error status.
 */
package net.gotev.uploadservice.exceptions;

import net.gotev.uploadservice.network.ServerResponse;

public class UploadError extends Throwable {
    private final ServerResponse serverResponse;

    public UploadError(ServerResponse serverResponse) {
        super("Upload error");
        this.serverResponse = serverResponse;
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }
}

/* Stand-in for the FFmpegAndroid wrapper, whose binaries only run on Android: hands on to the host ffmpeg (setting "ffmpeg", default ffmpeg on the PATH). */
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {
    void onStart();

    void onSuccess(String message);

    void onProgress(String message);

    void onFinish();

    void onFailure(String message);
}

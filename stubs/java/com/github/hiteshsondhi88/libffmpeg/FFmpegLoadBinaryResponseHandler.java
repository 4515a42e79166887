/* Stand-in for the FFmpegAndroid wrapper, whose binaries only run on Android: hands on to the host ffmpeg (setting "ffmpeg", default ffmpeg on the PATH). */
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegLoadBinaryResponseHandler {
    void onStart();

    void onFinish();

    void onFailure();

    void onSuccess();
}

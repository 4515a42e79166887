/* Stand-in for the FFmpegAndroid wrapper, whose binaries only run on Android: hands on to the host ffmpeg (setting "ffmpeg", default ffmpeg on the PATH). */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs ffmpeg on a background thread, one command at a time; every answer reaches the main thread.
 */
public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Thread running;
    /** Whether ffmpeg runs, once checked: every screen loads the binary, and the answer holds. */
    private volatile Boolean available;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Answers onSuccess when "ffmpeg -version" runs and exits 0, else onFailure. The check runs
     * once per process.
     */
    public void loadBinary(final FFmpegLoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        handler.onStart();
        new Thread(() -> {
            if (available == null) {
                available = run(Arrays.asList("-version"), null) == 0;
            }
            mainHandler.post(() -> {
                if (available) {
                    handler.onSuccess();
                } else {
                    handler.onFailure();
                }
                handler.onFinish();
            });
        }).start();
    }

    /**
     * Runs ffmpeg with exactly these arguments. Each line it writes goes to onProgress; its exit
     * status picks onSuccess or onFailure, with all it wrote; onFinish comes last.
     */
    public synchronized void execute(String[] args, final FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running != null && running.isAlive()) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        handler.onStart();
        final List<String> arguments = Arrays.asList(args);
        running = new Thread(() -> {
            final StringBuilder output = new StringBuilder();
            final int exit = run(arguments, line -> {
                output.append(line).append('\n');
                mainHandler.post(() -> handler.onProgress(line));
            });
            mainHandler.post(() -> {
                if (exit == 0) {
                    handler.onSuccess(output.toString());
                } else {
                    handler.onFailure(output.toString());
                }
                handler.onFinish();
            });
        });
        running.start();
    }

    private interface LineSink {
        void accept(String line);
    }

    /**
     * Returns ffmpeg's exit status, or -1 when it cannot be started.
     */
    private static int run(List<String> arguments, LineSink sink) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg", "ffmpeg"));
        command.addAll(arguments);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (sink != null) {
                        sink.accept(line);
                    }
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            if (sink != null) {
                sink.accept(e.toString());
            }
            return -1;
        }
    }
}

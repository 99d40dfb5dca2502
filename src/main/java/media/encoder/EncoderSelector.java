/*
 * Runs one FFmpeg conversion by trying encoders one after another until one writes a non-empty
 * output file. startConversion puts the encoder that last succeeded first, appends every other
 * encoder that passes the device MIME check, and hands that list to tryEncoder. Each attempt runs
 * asynchronously, and its completion callback either records the winner in preferences and calls
 * onSuccess or starts the next index, so attempts never overlap. onFailure fires when the list
 * runs out or is empty, and onProgress receives percentages from the statistics callback.
 */
package media.encoder;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.blankj.utilcode.util.LogUtils;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

import prefs.PrefsHelper;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class EncoderSelector {
    @NonNull
    public static final String PREF_KEY_LAST_ENCODER = "last_successful_encoder";
    @NonNull
    public static final Companion Companion = new Companion(null);
    @NonNull
    public final List<String> baseCmd;
    @NonNull
    public final Context context;
    @NonNull
    public final Function1<String, Unit> onFailure;
    @NonNull
    public final Function1<Float, Unit> onProgress;
    @NonNull
    public final Function1<String, Unit> onSuccess;
    @NonNull
    public final String outputVideoName;
    /**
     * Used only as the divisor for progress: it is multiplied by 1000 before dividing, and zero or
     * negative values make progress 0.
     */
    public final int totalDurationMs;
    /**
     * Fallback order of candidates; entries with an empty MIME list always pass
     * isEncoderSupported, while the others depend on the device's encoders.
     */
    @NonNull
    public final List<EncoderConfig> encoders;

    public EncoderSelector(
            @NonNull Context context,
            @NonNull List<String> baseCommandList,
            @NonNull String outputPath,
            int totalDurationMs,
            @NonNull Function1<? super Float, Unit> onProgress,
            @NonNull Function1<? super String, Unit> onSuccess,
            @NonNull Function1<? super String, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseCommandList, "baseCommandList");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        Intrinsics.checkNotNullParameter(onProgress, "onProgress");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        this.context = context;
        // baseCommandList must contain outputPath as an exact element, because tryEncoder inserts
        // the encoder arguments just before it.
        this.baseCmd = baseCommandList;
        this.outputVideoName = outputPath;
        this.totalDurationMs = totalDurationMs;
        this.onProgress = (Function1<Float, Unit>) onProgress;
        this.onSuccess = (Function1<String, Unit>) onSuccess;
        this.onFailure = (Function1<String, Unit>) onFailure;
        this.encoders = CollectionsKt.listOf(
                new EncoderConfig("h264_mediacodec", CollectionsKt.listOf("-c:v", "h264_mediacodec", "-g", "25", "-pix_fmt", "nv12"), CollectionsKt.listOf("video/avc")),  // 硬编
                new EncoderConfig("h264_v4l2m2m", CollectionsKt.listOf("-c:v", "h264_v4l2m2m", "-g", "25", "-vf", "scale=720:1280"), CollectionsKt.listOf("video/avc")), // 硬编
                new EncoderConfig("h265_mediacodec", CollectionsKt.listOf("-c:v", "h265_mediacodec", "-g", "25", "-pix_fmt", "nv12"), CollectionsKt.listOf("video/hevc")),
                new EncoderConfig("h264", CollectionsKt.listOf("-c:v", "h264", "-preset", "ultrafast", "-tune", "zerolatency", "-g", "25"), CollectionsKt.emptyList()),
                new EncoderConfig("hevc", CollectionsKt.listOf("-c:v", "hevc", "-preset", "ultrafast", "-g", "25"), CollectionsKt.emptyList()),
                new EncoderConfig("vp8", CollectionsKt.listOf("-c:v", "vp8", "-g", "25"), CollectionsKt.emptyList()),
                new EncoderConfig("vp9", CollectionsKt.listOf("-c:v", "vp9", "-g", "25"), CollectionsKt.emptyList()),
                new EncoderConfig("h264_omx", CollectionsKt.listOf("-c:v", "h264_omx", "-g", "25"), CollectionsKt.listOf("video/avc")),
                new EncoderConfig("mpeg4", CollectionsKt.listOf("-c:v", "mpeg4", "-g", "25"), CollectionsKt.emptyList())
        );
    }

    /**
     * Returns an empty string when nothing has been stored; no encoder name is empty, so in that
     * case no encoder is moved to the front.
     */
    public final String getLastSuccessfulEncoder() {
        return PrefsHelper.INSTANCE.getString(PREF_KEY_LAST_ENCODER, "");
    }

    public final boolean isEncoderSupported(EncoderConfig config) {
        // 未声明 MIME 类型的编码器视为可用
        if (config.getSupportedMimeTypes().isEmpty()) return true;
        // Scans the regular codec list; the config passes when any encoder codec supports any of
        // its MIME types, e.g. h264_mediacodec passes if some encoder lists video/avc.
        Iterator iterator = ArrayIteratorKt.iterator(new MediaCodecList(0).getCodecInfos());

        while (iterator.hasNext()) {
            MediaCodecInfo info = (MediaCodecInfo) iterator.next();
            if (info.isEncoder()) {
                String[] supportedTypes = info.getSupportedTypes();
                for (String mimeType : config.getSupportedMimeTypes()) {
                    if (ArraysKt.contains(supportedTypes, mimeType)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Recursive step of the fallback chain: an index past the end reports the final failure,
     * otherwise one attempt is launched and its callback decides whether to recurse with index +
     * 1.
     */
    public final void tryEncoder(List<EncoderConfig> encoderList, int index) {
        if (index >= encoderList.size()) {
            onFailure.invoke("所有编码器均不可用，请检查设备支持或视频文件");
            return;
        }

        EncoderConfig config = encoderList.get(index);
        // 编码参数插入到输出路径之前
        List<String> cmdList = new ArrayList<>(baseCmd);
        // indexOf returns -1 when the output path is not an element, and addAll at -1 throws
        // IndexOutOfBoundsException. With base [-i, in.mp4, out.mp4] and the h264 entry the result
        // is [-i, in.mp4, -c:v, h264, -preset, ultrafast, -tune, zerolatency, -g, 25, out.mp4].
        cmdList.addAll(cmdList.indexOf(outputVideoName), config.getParams());
        // The joined string is only for the log line; FFmpeg receives the list itself.
        String cmd = TextUtils.join(" ", cmdList);
        LogUtils.d("Trying encoder [" + config.getName() + "]: " + cmd);

        // The list goes to FFmpeg as it is, so a path with spaces stays one argument.
        FFmpegKit.executeWithArgumentsAsync(
                cmdList.toArray(new String[0]),
                session -> {
                    if (ReturnCode.isSuccess(session.getReturnCode())) {

                        File result = new File(outputVideoName);

                        // A success return code alone is not enough: a missing or empty output
                        // file also sends control on to the next encoder.
                        if (result.exists() && result.length() > 0L) {

                            LogUtils.d("Video conversion succeeded with encoder [" + config.getName() + "]: " + outputVideoName);
                            // 保存成功编码器名称
                            PrefsHelper.INSTANCE.putString(PREF_KEY_LAST_ENCODER, config.getName());
                            onSuccess.invoke(outputVideoName);
                        } else {
                            LogUtils.w("Output file is invalid: " + outputVideoName);
                            tryEncoder(encoderList, index + 1);
                        }
                    } else {
                        // 按 1000 字符分段输出日志
                        List<String> chunks = StringsKt.chunked(session.getOutput(), 1000);
                        int chunkIndex = 0;
                        for (String chunk : chunks) {
                            LogUtils.eTag("FFmpegKit", "Encoder [" + config.getName() + "] failed [" + chunkIndex + "]: returnCode="
                                    + session.getReturnCode() + ", chunk=\n" + chunk);
                            chunkIndex++;
                        }

                        LogUtils.w("Encoder [" + config.getName() + "] failed, trying next encoder...");
                        tryEncoder(encoderList, index + 1);
                    }

                },
                log -> {
                    LogUtils.d("FFmpeg log: " + log.getMessage());
                },
                statistics -> {
                    int totalMs = totalDurationMs * 1000;
                    float progress;
                    if (totalMs > 0) {
                        // Example: totalDurationMs 30 gives a divisor of 30000, so a statistics
                        // time of 15000 yields 50.
                        progress = (float) statistics.getTime() / totalMs * 100;
                    } else {
                        progress = 0.0F;
                    }

                    // Values outside 0 to 100, including NaN, are dropped rather than passed to
                    // onProgress.
                    if (0.0F <= progress && progress <= 100.0F) {
                        onProgress.invoke(progress);
                    }

                }
        );
    }

    public final void startConversion() {
        List<EncoderConfig> prioritizedEncoders = new ArrayList<>();
        String lastEncoder = getLastSuccessfulEncoder();

        // 上次成功的编码器优先尝试
        EncoderConfig lastConfig = null;
        // Only the first encoder whose name equals the stored one is taken, and it is added
        // without the MIME check.
        for (EncoderConfig config : encoders) {
            if (Intrinsics.areEqual(config.getName(), lastEncoder)) {
                lastConfig = config;
                break;
            }
        }
        if (lastConfig != null) {
            prioritizedEncoders.add(lastConfig);
        }

        List<EncoderConfig> supportedEncoders = new ArrayList<>();
        for (EncoderConfig config : encoders) {
            // Skips the stored encoder so it is not tried twice; e.g. with vp8 stored the order
            // becomes vp8, then the other passing entries in list order.
            if (!Intrinsics.areEqual(config.getName(), getLastSuccessfulEncoder()) && isEncoderSupported(config)) {
                supportedEncoders.add(config);
            }
        }
        prioritizedEncoders.addAll(supportedEncoders);

        // Empty only when no stored encoder matched and no entry passed the MIME check.
        if (prioritizedEncoders.isEmpty()) {
            onFailure.invoke("设备不支持任何编码器");
            return;
        }

        tryEncoder(prioritizedEncoders, 0);
    }

    /**
     * Holds no state or members besides its constructors; the one taking DefaultConstructorMarker
     * just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

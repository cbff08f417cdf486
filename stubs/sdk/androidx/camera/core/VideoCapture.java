/*
 * Stand-in for CameraX's old VideoCapture use case, which the served camera-core (1.5.3) no longer
 * has. A camera is a device this machine does not have, so this is a plain use case: it keeps its
 * target size and rotation, and a recording never starts: startRecording reports an error to the
 * callback at once, and stopRecording has nothing to stop. It never claims a capture.
 */
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 5;

    private final Size targetResolution;
    private final int targetRotation;

    private VideoCapture(Size targetResolution, int targetRotation) {
        super(new ImageAnalysis.Builder().getUseCaseConfig());
        this.targetResolution = targetResolution;
        this.targetRotation = targetRotation;
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return new ImageAnalysis.Builder();
    }

    /** There is no camera: the callback hears at once that none is bound. */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "No camera to record " + options.file.getName()
                + " at " + targetResolution + ", rotation " + targetRotation, null));
    }

    /** No recording ever starts here, so there is none to stop. */
    public void stopRecording() {
        // nothing records without a camera
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int targetRotation;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(targetResolution, targetRotation);
        }
    }
}

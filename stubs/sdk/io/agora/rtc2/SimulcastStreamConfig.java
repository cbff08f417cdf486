/* Stand-in for Agora RTC's second (low-quality) stream settings: size, frame rate and bitrate. */
package io.agora.rtc2;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public class SimulcastStreamConfig {
    public VideoEncoderConfiguration.VideoDimensions dimensions;
    public int framerate;
    public int bitrate;
}

/* Stand-in for Agora RTC's channel media options: whether remote audio and video are taken on join. */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio = true;
    public Boolean autoSubscribeVideo = true;
}

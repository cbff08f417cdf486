/* Stand-in for Agora RTC's client role options: the audience latency level the app sets. */
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}

/*
 * Called with a PeriodTimeline and an untyped manifest; the tests record only the duration.
 */
package ads;

/** Hears a media source's refreshed timeline. */
public interface SourceInfoListener {
    void onSourceInfoRefreshed(PeriodTimeline timeline, Object manifest);
}

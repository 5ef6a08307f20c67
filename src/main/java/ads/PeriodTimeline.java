/*
 * An immutable value holding one duration in microseconds, passed to SourceInfoListener.
 */
package ads;

/** A timeline of one period, of the given duration. */
public class PeriodTimeline {
    public final long durationUs;

    public PeriodTimeline(long durationUs) {
        this.durationUs = durationUs;
    }
}

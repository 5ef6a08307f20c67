/*
 * Wraps the given format array without copying it, so later writes to the array show through.
 */
package ads;

/** The formats of one track. */
public class TrackGroup {
    public final TrackFormat[] formats;

    public TrackGroup(TrackFormat[] formats) {
        this.formats = formats;
    }
}

/*
 * Wraps the given group array without copying it, so later writes to the array show through.
 */
package ads;

/** The track groups of a media period. */
public class TrackGroupArray {
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
    }
}
